/*
 * Keeps one process-wide instance that asks the server whether logout is allowed and caches the
 * answer in shared preferences. checkLogoutStatus answers from a stored flag when it is set, and
 * otherwise fetches, stores and reports the result. showLogoutHint runs this check only after a
 * failed access request and opens the hint screen when the answer is true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;

/**
 * 注销管理类
 */
public class LogoutManager {
    private static final String prefKey = StringDecoder.decode("");
    /**
     * volatile so that the double-checked lock in getInstance never sees a half-built instance.
     */
    private static volatile LogoutManager instance;

    private final CommerceNetController requester;

    public interface Callback2 {
        void onResult(boolean canLogout);
    }

    private LogoutManager(Context context) {
        // Keeps only the application context, so the singleton does not hold on to the caller's
        // activity.
        requester = new CommerceNetController(context.getApplicationContext());
    }

    public static LogoutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        return instance;
    }

    private void onStatusFetched(Callback2 callback, JSONObject response) {
        boolean enabled = response.optBoolean(StringDecoder.decode(""), false);
        boolean disabledForever = response.optBoolean(StringDecoder.decode(""), false);
        // The cooldown is read only when logout is enabled and is stored as 0 otherwise; missing
        // keys fall back to false and 0.
        long cooldown = enabled ? response.optLong(StringDecoder.decode(""), 0) : 0;
        saveStatus(enabled, disabledForever, cooldown);
        callback.onResult(enabled);
    }

    /**
     *  请求注销状态
     */
    public void fetchStatus(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        // Passes the listeners straight to the POST; unlike checkLogoutStatus, nothing is cached
        // here.
        requester.requestCommercePost(onSuccess, onError);
    }

    public void saveStatus(boolean enabled, boolean disabledForever, long coolDownMillis) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), prefKey);
        prefs.putBoolean(StringDecoder.decode(""), enabled);
        prefs.putBoolean(StringDecoder.decode(""), disabledForever);
        prefs.putLong(StringDecoder.decode(""), coolDownMillis);
    }

    /**
     * 判断注销状态
     */
    public void checkLogoutStatus(Callback2 callback) {
        SharePrefenceUtils prefs = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), prefKey);
        // A stored true answers at once without a request; otherwise onStatusFetched parses the
        // GET result, saves it and passes it on.
        if(prefs.getBoolean(StringDecoder.decode(""), false)) {
            callback.onResult(true);
        } else {
            requester.requestCommerceGet(response -> onStatusFetched(callback, response), null);
        }
    }

    /**
     * 显示注销提示弹框
     */
    public void showLogoutHint(Activity activity) {
        DeviceActivateManager.getInstance().requestAccess(new AccessCallback() {
          @Override
            public void onFinish() {
                }
          @Override
            public void onResult(boolean success) {
               // A successful access request ends here, and no hint is shown.
               if (success) {
                    return;
                }
                checkLogoutStatus(visible -> {
                  if (visible) {
                    LogoutHintActivity.start(activity);
                }
                });
            }
        });
    }

    public boolean isLogoutEnabled() {
        SharePrefenceUtils prefs = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), prefKey);
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }
}
