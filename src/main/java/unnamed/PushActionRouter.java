package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONObject;

/**
 * Routes a push payload's action string to an ARouter page. handleAction reads the action and a
 * param object from the JSON; an empty action is ignored, the first matching action navigates and
 * returns, and an unmatched action does nothing. One action needs a runtime permission: if granted
 * it navigates directly, otherwise requestPermission asks for it, and a denial is stored under
 * prefKey so later attempts only show a toast instead of prompting again. Any exception during
 * handling is printed and logged with TAG rather than thrown.
 */
public class PushActionRouter {

    private static final String TAG = StringDecoder.decode("");

    private static String prefKey = StringDecoder.decode("");

    /**
     * A recorded earlier denial short-circuits to a toast. On grant it reports two statistics
     * events, marks the permission requested, records a timer mark, and only then opens the page.
     */
    private static void requestPermission() {
        if (AdParamsHelper.getBoolean(prefKey, false)) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return;
        }

        PermissionUtils.permission(StringDecoder.decode(""), StringDecoder.decode(""))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        StatisticsReporter.trackPluginEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                        StatisticsReporter.trackFlagEvent(StringDecoder.decode(""), true);

                        PermissionStore.markRequested(StringDecoder.decode(""));

                        AdTimer.mark(StringDecoder.decode(""));

                        ARouter.getInstance()
                                .build(StringDecoder.decode(""))
                                .navigation();
                    }

                    @Override
                    public void onDenied() {
                        // Storing true here makes every later call take the toast branch above
                        // instead of prompting.
                        AdParamsHelper.putBoolean(PushActionRouter.getPrefKey(), true);
                    }
                })
                .request();
    }

    public static String getPrefKey() {
        return prefKey;
    }

    public static void handleAction(Context context, JSONObject data) {

        try {
            // optString returns an empty string for a missing key, which the isEmpty check treats
            // as no action.
            String action = data.optString(StringDecoder.decode(""));

            if (TextUtils.isEmpty(action)) {
                return;
            }

            // optJSONObject returns null when the key is absent or not an object; the first branch
            // reads from it, and any exception there is caught and logged below.
            JSONObject param = data.optJSONObject(StringDecoder.decode(""));

            if (action.equals(StringDecoder.decode(""))) {

                // A missing id defaults to Integer.MAX_VALUE and a missing release id to null;
                // both travel as route extras.
                int id = param.optInt(StringDecoder.decode(""), Integer.MAX_VALUE);
                String releaseId = param.optString(StringDecoder.decode(""), null);
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .withInt(StringDecoder.decode(""), id)
                        .withString(StringDecoder.decode(""), releaseId)
                        .navigation();
                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();

                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();
                return;
            }

            // The permission is checked on each call, so a grant made elsewhere takes effect
            // without the prompt.
            if (action.equals(StringDecoder.decode(""))) {
                if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                    ARouter.getInstance()
                            .build(StringDecoder.decode(""))
                            .navigation();
                } else {
                    requestPermission();
                }

                return;
            }

            if (action.equals(StringDecoder.decode(""))) {
                ARouter.getInstance()
                        .build(StringDecoder.decode(""))
                        .navigation();

                return;
            }

        } catch (Exception e) {
            // The stack trace goes to standard error and the message is also logged under TAG.
            e.printStackTrace();
            DebugLog2.logErrorWithTag(TAG, StringDecoder.decode("") + e.toString());
        }
    }
}
