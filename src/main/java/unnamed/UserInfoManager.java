/*
 * Keeps one process-wide copy of the current user's info and drives the requests that refresh it.
 * Most public methods hand the work to HttpRequester, and a private handler then parses the JSON
 * reply with fastjson into a UserInfoBean, stores it through saveUserInfo and announces it. Most
 * paths post a UserEvent on EventBus, one notifies an ICommonRequestListener, and
 * requestWithCallback also calls a UserInfoCallback. getUserInfo returns whichever bean was stored
 * last.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserEvent;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoManager {

    /**
     * Created lazily by getInstance.
     */
    private static UserInfoManager INSTANCE;

    private Context appContext;
    private volatile UserInfoBean userInfo;

    private HttpRequester requestClient;

    private UserInfoManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to the caller's
        // context.
        appContext = context.getApplicationContext();
        requestClient = new HttpRequester(appContext);
    }

    private void handleAwardResponse(SceneAdPath sceneAdPath, JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(12, bean));
        // The event above is posted even when parsing gives null. The dialog opens only for a
        // non-null bean whose award coin is above zero.
        if (bean != null && bean.getAwardCoin() > 0) {
            ISupportService service = ModuleService.getService(ISupportService.class);
            service.openJddDialog(appContext, bean.getAwardCoin(), bean.getAwarDtime(), sceneAdPath);
        }
    }

    private void handleRewardResponse(JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(22, bean));
    }

    private void handleUserInfoResponse(ICommonRequestListener<UserInfoBean> listener, JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(bean);
        NetRequestNotify.success(listener, bean);
    }

    private void handleCallbackResponse(UserInfoCallback callback, JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(12, bean));
        if (callback != null) {
            ThreadUtils.runInUIThread(() -> callback.onSuccess(bean));
        }
    }

    public static UserInfoManager getInstance(Context context) {
        // The outer test skips locking once the instance exists, and the inner one stops two
        // threads from both constructing it. The context argument is used only on the first call.
        if (INSTANCE == null) {
            synchronized (UserInfoManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserInfoManager(context);
                }
            }
        }
        return INSTANCE;
    }

    private void saveUserInfo(UserInfoBean bean) {
        // A null bean leaves the previous value in place, so a reply that parses to null does not
        // clear the cache. Writes and getUserInfo both lock on CoinBean.class.
        if (bean != null) {
            synchronized (CoinBean.class) {
                userInfo = bean;
            }
        }
    }

    private void handleLoginResponse(JSONObject jsonObject) {
        UserInfoBean bean = JSON.parseObject(jsonObject.toString(), UserInfoBean.class);
        saveUserInfo(bean);
        EventBus.getDefault().post(new UserEvent(2, bean));
    }

    public UserInfoBean getUserInfo() {
        synchronized (CoinBean.class) {
            return userInfo;
        }
    }

    public void fetchUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        JSONObject obj = new JSONObject();
        String host = NetSeverUtils.getBaseHost();
        String url = NetSeverUtils.getUrl(host, StringDecoder.decode(""), StringDecoder.decode(""));
        // Unlike requestUserInfo, this sends its own GET and hands the parsed bean straight to the
        // listener without storing it.
        NetRequest.requestBuilder(appContext)
                .Method(Request.Method.GET)
                .Json(obj)
                .Url(url)
                .Success(jsonObject -> NetRequestNotify.success(listener, JSON.parseObject(jsonObject.toString(), UserInfoBean.class)))
                .Fail(volleyError -> NetRequestNotify.error(listener, volleyError.getMessage()))
                .build()
                .request();
    }

    public void requestUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        requestClient.fetchUserInfo(jsonObject -> {
            handleUserInfoResponse(listener, jsonObject);
        }, volleyError -> NetRequestNotify.error(listener, volleyError.getMessage()));
    }

    public void requestAward(SceneAdPath sceneAdPath) {
        // Posts 11 before the request, then 12 with the bean on success or 13 on failure. The
        // fixed values 10036 and 0 are passed as the first two arguments of addCoin.
        EventBus.getDefault().post(new UserEvent(11));
        requestClient.addCoin(10036, 0,
                StringDecoder.decode(""), jsonObject -> {
            handleAwardResponse(sceneAdPath, jsonObject);
        }, volleyError -> EventBus.getDefault().post(new UserEvent(13)));
    }

    public void requestLogin() {
        // Same pattern, with code 1 before the request and 2 or 3 after it.
        EventBus.getDefault().post(new UserEvent(1));
        requestClient.fetchUserInfo(jsonObject -> handleLoginResponse(jsonObject),
                volleyError -> EventBus.getDefault().post(new UserEvent(3)));
    }

    public void requestWithCallback(int funId, int type, String cmdCode, UserInfoCallback callback) {
        EventBus.getDefault().post(new UserEvent(11));
        requestClient.addCoin(funId, type, cmdCode,
                jsonObject -> handleCallbackResponse(callback, jsonObject),
                volleyError -> {
                    // Unlike requestAward, the failure event carries the error message. When a
                    // callback is given, onFail runs on the UI thread, as onSuccess does.
                    EventBus.getDefault().post(new UserEvent(13,
                            volleyError.getMessage()));
                    if (callback != null) {
                        ThreadUtils.runInUIThread(() -> callback.onFail(volleyError.getMessage()));
                    }
                });
    }

    public void requestSign(int funId, int type, String cmdCode) {
        // Uses codes 21, 22 and 23. Success goes through handleRewardResponse, which stores the
        // bean but opens no dialog.
        EventBus.getDefault().post(new UserEvent(21));
        requestClient.sign(funId, type, cmdCode, jsonObject -> handleRewardResponse(jsonObject),
                volleyError -> EventBus.getDefault().post(new UserEvent(23)));
    }
}
