/*
 * Keeps the server's login result for the current user, the Alipay and WeChat bind flags taken
 * from it, and a server ctime plus an override ctime that are persisted through MMKV.
 * loadLoginResult answers from the cached result or queues the caller's listeners and sends at
 * most one queryConfig request at a time. onLoginResponse or onLoginError then notifies the queued
 * listeners and empties both lists. bindWeixinAccount and loginWithWx send account data through
 * bindWx and replace the cached result with the reply. queryAliAccount and queryWxAccount refuse
 * to send anything until a result is cached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.base.beans.wx.WxLoginResult;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.MMKVUtils;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.net.NetUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信信息管理
 */
public class WxUserLoginManager {

    private final WxUserNetController api;
    /**
     * Stays null until a login or bind reply is parsed; a null value gates the query methods and
     * the request de-duplication in loadLoginResult.
     */
    private WxUserLoginResult loginResult;
    /**
     * Callers waiting on the in-flight login request; if either list is non-empty, a request is
     * already pending. Copy-on-write lets them be iterated while callers keep adding.
     */
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;

    private boolean bindAli;
    private boolean bindWeixin;

    // 服务端时间戳
    private long ctime;
    /**
     * When positive, this value takes precedence over ctime in getEffectiveCtime.
     */
    private long overrideCtime;

    private static final String storeName = StringDecoder.decode("");
    private static final String ctimeKey = StringDecoder.decode("");
    private static final String overrideCtimeKey = StringDecoder.decode("");

    public WxUserLoginManager(Context context) {
        this.api = new WxUserNetController(context);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        // Restores both timestamps saved by earlier runs; MMKV's decodeLong yields 0 for a missing
        // key, which leaves the override inactive.
        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        ctime = mmkv.decodeLong(StringDecoder.decode(""));
        overrideCtime = mmkv.decodeLong(StringDecoder.decode(""));
    }

    /**
     * 设置绑定支付宝成功的支付宝信息
     *
     * @param aliAccount userId
     */
    public void setAliUserId(String aliAccount) {
        // Ignored until a login result is cached, so bindAli cannot turn true before login.
        if (TextUtils.isEmpty(aliAccount) || loginResult == null) {
            return;
        }

        loginResult.setAliUserId(aliAccount);
        loginResult.setBindAliFlag(true);
        bindAli = true;
    }

    /**
     * 设置绑定微信成功之后的信息
     *
     * @param obj 绑定服务器返回的数据
     */
    private void applyLoginResult(JSONObject obj) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + obj);
        // Replaces the whole cached result with the bind reply; bindWeixin is only ever raised
        // here, never cleared.
        this.loginResult = JSON.parseObject(obj.toString(), WxUserLoginResult.class);
        saveCtime(this.loginResult.getCtime());

        if (loginResult != null &&
                this.loginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }
    }

    private void saveCtime(long ctime) {
        // A zero ctime in a reply keeps the previous value and leaves the stored copy untouched.
        if (ctime == 0) {
            return;
        }

        this.ctime = ctime;

        MMKVUtils.mmkvWithID(storeName)
                .encode(ctimeKey, this.ctime);
    }

    /**
     * Marks login as failed, passes the error to every queued error listener, then reports it.
     */
    private void onLoginError(VolleyError e) {
        LoginStateNotifier.getInstance().setLoginSuccess(false);
        for (Response.ErrorListener listener : errorListeners) {
            if (listener != null) {
                listener.onErrorResponse(e);
            }
        }
        // Emptying both lists clears the pending-request marker, so the next loadLoginResult sends
        // a fresh request.
        successListeners.clear();
        errorListeners.clear();

        reportError(e);
    }

    private void onLoginResponse(JSONObject obj) {
        // Unlike the bind paths, both bind flags are overwritten from this reply, so either one
        // can go back to false.
        this.loginResult = JSON.parseObject(obj.toString(), WxUserLoginResult.class);
        if (loginResult != null) {
            LoginStateNotifier.getInstance().setLoginSuccess(true);
            bindWeixin = loginResult.isBindWeixinFlag();
            bindAli = loginResult.isBindAliFlag();
            TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());

            saveCtime(loginResult.getCtime());
        }

        // Success listeners receive the parsed result even when parsing gave null.
        for (Response.Listener<WxUserLoginResult> listener : successListeners) {
            if (listener != null) {
                listener.onResponse(loginResult);
            }
        }
        successListeners.clear();
        errorListeners.clear();
    }

    /**
     * 上报错误日志
     */
    public static void reportError(VolleyError volleyError) {
        // A QuavafenServerError keeps its own code and message; any other error is reported with
        // code 500. Network and VPN state are attached, and a JSONException is only printed, so
        // the report still goes out with whatever fields were already put.
        QuavafenServerError quavafenServerError;
        int errorCode;
        String errorMsg;
        if (volleyError instanceof QuavafenServerError) {
            quavafenServerError = (QuavafenServerError) volleyError;
            errorCode = quavafenServerError.getErrorCode();
            errorMsg = quavafenServerError.getMessage();
        } else {
            errorCode = 500;

            errorMsg = volleyError.getMessage();
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), errorCode);
            params.put(StringDecoder.decode(""), errorMsg);
            params.put(StringDecoder.decode(""), Machine.isNetworkOK(SceneAdSdk.getSafeApplication()));
            params.put(StringDecoder.decode(""), NetUtil.isVPN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventReporter.getInstance(SceneAdSdk.getSafeApplication())
                .report(StringDecoder.decode(""), params);
    }


    /**
     * Does the same work as applyLoginResult, then hands the new result to the caller's listener.
     */
    private void applyBindResult(Response.Listener listener, JSONObject obj) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + obj);
        this.loginResult = JSON.parseObject(obj.toString(), WxUserLoginResult.class);
        saveCtime(this.loginResult.getCtime());

        if (loginResult != null &&
                this.loginResult.isBindWeixinFlag()) {
            bindWeixin = true;
        }

        if (listener != null) {
            listener.onResponse(loginResult);
        }
    }

    /**
     * 优先使用设置的覆盖时间
     */
    public long getEffectiveCtime() {
        // For example, override 0 and ctime 1700 give 1700; override 1800 gives 1800.
        return overrideCtime > 0 ? overrideCtime : ctime;
    }

    public void setOverrideCtime(long overrideCtime) {
        // Zero is skipped, so this method cannot clear the override. A negative value is stored,
        // but getEffectiveCtime ignores it because it checks for > 0.
        if (overrideCtime == 0) {
            return;
        }

        this.overrideCtime = overrideCtime;

        MMKVUtils.mmkvWithID(storeName)
                .encode(overrideCtimeKey, this.overrideCtime);
    }

    public void queryAliAccount(final String fromSence,
                                Response.Listener<JSONObject> successListener,
                                Response.ErrorListener errorListener) {
        // Without a cached login result, no request is sent and the error listener is called
        // synchronously.
        if (this.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), fromSence);
        // Sends only the scene value; the reply goes to the caller unparsed and does not touch the
        // cached state.
        api.submitParamArray(params, successListener, errorListener);
    }

    /**
     * 加载用户登录信息
     */
    public void loadLoginResult(Response.Listener<WxUserLoginResult> successListener,
                                Response.ErrorListener errorListener) {
        // A cached result is returned synchronously, and the error listener is then never used.
        if (this.loginResult != null) {
            if (successListener != null) {
                successListener.onResponse(loginResult);
            }
        } else {  // 防止在用户登录结果返回前，多次重复请求登录接口
            // Both lists empty means no request is pending, so this caller sends one. Two calls
            // before the reply arrives give one request, and both callers are notified. If the
            // first caller passes two null listeners, the lists stay empty and the next call sends
            // another request.
            if (successListeners.isEmpty() &&
                    errorListeners.isEmpty()) {
                if (successListener != null) {
                    successListeners.add(successListener);
                }

                if (errorListener != null) {
                    errorListeners.add(errorListener);
                }

                api.queryConfig(this::onLoginResponse, this::onLoginError);
            } else {
                if (successListener != null) {
                    successListeners.add(successListener);
                }

                if (errorListener != null) {
                    errorListeners.add(errorListener);
                }

                LogUtils.logi(null, StringDecoder.decode(""));
            }
        }
    }

    /**
     * 是否已经绑定支付宝
     */
    public boolean isBindAli() {
        return bindAli;
    }

    public WxUserLoginResult getLoginResult() {
        return loginResult;
    }

    /**
     * 是否已经绑定微信
     */
    public boolean isBindWeixin() {
        return bindWeixin;
    }

    /**
     * 拉取最新的账号信息
     */
    public void fetchLoginResult(Response.Listener<WxUserLoginResult> successListener,
                                 Response.ErrorListener errorListener) {
        // Parses the latest account data for the caller only; the cached result and the bind flags
        // are left unchanged.
        api.queryInfo(response -> {
            if (successListener != null) {
                successListener.onResponse(JSON.parseObject(response.toString(), WxUserLoginResult.class));
            }

        }, volleyError -> {
            // A failure is logged and forwarded only when an error listener is given.
            if (errorListener != null) {
                LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                errorListener.onErrorResponse(volleyError);
            }
        });
    }

    /**
     * 绑定微信
     *
     * @param headImgUrl 用户微信头像
     * @param username   用户微信昵称
     * @param openId     微信openId
     * @param unionId    微信unionId
     */
    public void bindWeixinAccount(String headImgUrl, String username, String openId, String unionId) {
        // Already bound, so no request is made. On success the reply goes through
        // applyLoginResult; failures are only logged and reach no caller.
        if (bindWeixin) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        api.bindWx(headImgUrl, username, openId, unionId, this::applyLoginResult,
                volleyError -> LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage()));
    }

    /**
     * The raw server ctime, ignoring any override.
     */
    public long getCtime2() {
        return ctime;
    }

    public void queryWxAccount(final String fromSence,
                               Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        if (this.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), fromSence);
        api.submitParamArray(params, successListener, errorListener);
    }

    /**
     * 通过微信登录到服务端
     *
     * @param wechatLoginResult 微信登录返回的对象
     */
    public void loginWithWx(WxLoginResult wechatLoginResult,
                            Response.Listener<WxUserLoginResult> successListener,
                            Response.ErrorListener errorListener) {
        // A null WeChat result fails synchronously without any network call.
        if (wechatLoginResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = wechatLoginResult.getUserInfo();
        // If the WeChat result has no user info, empty strings are sent for the avatar and
        // nickname.
        String headImgUrl = "";
        String username = "";
        if (userInfo != null) {
            headImgUrl = userInfo.getIconUrl();
            username = userInfo.getNickName();
        }
        // Success updates the cache through applyBindResult; failures are logged and then
        // forwarded to the caller.
        api.bindWx(headImgUrl, username, wechatLoginResult.getOpenId(),
                wechatLoginResult.getUnionId(), response -> applyBindResult(successListener, response),
                volleyError -> {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage());
                    if (errorListener != null) {
                        errorListener.onErrorResponse(volleyError);
                    }
                });
    }
}
