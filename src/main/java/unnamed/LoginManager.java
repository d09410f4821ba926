/*
 * Keeps the SDK user's login state and talks to the login servers. User data lives in memory under
 * a lock and is mirrored into SharedPrefs keys. The token, uid and restore-payload getters fall
 * back to those keys when no user is held, so the state survives a restart. ensureLogin picks an
 * authenticated login when a restore payload is known and a guest login otherwise. Both logins and
 * refreshToken post the same common JSON with signed headers. Login replies flow into
 * updateLoginInfo, which requests a game token, and refresh replies flow into applyToken.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.LoginInfoBean;
import com.cmcm.cmgame.bean.RefreshTokenBean;
import com.cmcm.cmgame.bean.UserInfoBean;
import com.gm.commonlib.gpvm;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import okhttp3.Headers;
import okhttp3.RequestBody;

public class LoginManager {
    private UserInfoBean userInfo;
    private final Object lock = new Object();
    /**
     * Holds a restore payload received before the SDK finished initialising;
     * getTrulyRestorePayload promotes it into the cache on the next ensureLogin. It is never
     * cleared in this class.
     */
    private String pendingRestorePayload;

    /**
     * The constructor is private, so the only instance is the one made by InstanceHolder, and the
     * native library is loaded once along with it.
     */
    private LoginManager() {
        System.loadLibrary("native-gamesdk");
    }


    /**
     * Clears memory and every cached login key, including cmcp and its expiry.
     * key_last_refresh_token stays, so a token refreshed earlier the same day still makes
     * refreshToken skip after a new login.
     */
    public void logout() {
        userInfo = null;
        SharedPrefs.putString("key_biz_token_cache", "");
        SharedPrefs.putLong("key_user_id_cache", 0L);
        SharedPrefs.putString("key_restore_payload_cache", "");
        SharedPrefs.putBoolean("key_account_is_login", false);
        SharedPrefs.putString("cmcp", "");
        SharedPrefs.putLong("cmcp-expire-time", -1L);
    }

    /**
     * The cache is written even when no user is held in memory, so getToken returns the new token
     * through its fallback.
     */
    private void applyToken(String token) {
        if (getUserInfo() != null) {
            getUserInfo().setToken(token);
        }
        SharedPrefs.putString("key_biz_token_cache", token);
    }

    /**
     * Follows the same pattern as applyToken: it updates the in-memory user if there is one and
     * always writes the cache, so getRestorePayload sees the new value.
     */
    private void applyRestorePayload(String restorePayload) {
        if (getUserInfo() != null) {
            getUserInfo().setRestorePayLoad(restorePayload);
        }
        SharedPrefs.putString("key_restore_payload_cache", restorePayload);
    }

    /**
     * Memory wins over the cache; with neither, the result is the empty string.
     */
    public String getRestorePayload() {
        final UserInfoBean userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getRestorePayLoad();
        }

        return SharedPrefs.getString("key_restore_payload_cache", "");
    }

    /**
     * The order of preference is the stored payload, then the pending one from setRestorePayload,
     * then empty. Picking the pending one also stores it, so the login that follows and later
     * calls see it through getRestorePayload.
     */
    private String getTrulyRestorePayload() {
        String restorePayLoad = getRestorePayload();
        Log.i("gamesdk_Request", "getTrulyRestorePayload restorePayLoad: " + restorePayLoad + " tmpRestorePayLoad: " + pendingRestorePayload);

        if (!TextUtils.isEmpty(restorePayLoad)) {
            return restorePayLoad;
        } else if (!TextUtils.isEmpty(pendingRestorePayload)) {
            applyRestorePayload(pendingRestorePayload);
            return pendingRestorePayload;
        } else {
            return "";
        }
    }

    private void setUserInfo(UserInfoBean userInfo) {
        synchronized (lock) {
            this.userInfo = userInfo;
        }
    }

    private UserInfoBean getUserInfo() {
        synchronized (lock) {
            return userInfo;
        }
    }

    /**
     * Runs in the HTTP callback. It holds the lock while setUserInfo takes the same lock again,
     * which Java monitors allow. A user without a token changes nothing and is only reported.
     * Otherwise memory and all cache keys are replaced, the login flag is set, a non-empty payload
     * is passed to the report callback and a game token is requested.
     */
    private void updateLoginInfo(LoginInfoBean loginInfo) {
        synchronized (lock) {
            UserInfoBean userInfo = loginInfo.getUserInfo();
            if (userInfo != null && !userInfo.getToken().isEmpty()) {
                Log.i("gamesdk_Request", "updateLoginInfo loginInfo: " + userInfo.getRestorePayLoad());
                setUserInfo(userInfo);
                SharedPrefs.putString("key_biz_token_cache", userInfo.getToken());
                SharedPrefs.putLong("key_user_id_cache", userInfo.getUid());
                SharedPrefs.putString("key_restore_payload_cache", userInfo.getRestorePayLoad());
                SharedPrefs.putBoolean("key_account_is_login", true);

                StringCallback reportCallback = GameSdk.getReportCallback();
                if (!TextUtils.isEmpty(userInfo.getRestorePayLoad()) && reportCallback != null) {
                    reportCallback.onResult(userInfo.getRestorePayLoad());
                }
                GameTokenManager.requestGameToken();
            } else {
                Log.e("gamesdk_Request", "更新用户数据，token为空");
                new LoginReport().report(1, 2, "请求到的数据为空");
            }
        }
    }

    /**
     * Memory comes first, then the cached token, so after a restart the token is known before any
     * user object is loaded.
     */
    public String getToken() {
        final UserInfoBean userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getToken();
        }

        return SharedPrefs.getString("key_biz_token_cache", "");
    }

    public long getUid() {
        final UserInfoBean userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUid();
        }

        return SharedPrefs.getLong("key_user_id_cache", 0L);
    }

    /**
     * Login is judged only by a non-empty token, in memory or cache; the uid and the login flag
     * are not checked.
     */
    public boolean isLoggedIn() {
        String token = getToken();
        return !TextUtils.isEmpty(token);
    }

    /**
     * Allows at most one successful refresh per day. The timestamp is written only on success, so
     * a failed or rejected refresh is retried on the next call.
     */
    public void refreshToken() {
        if (!isLoggedIn()) {
            Log.i("gamesdk_Request", "未登录，不需要刷新token");
            return;
        }

        long lastReFreshTime = SharedPrefs.getLong("key_last_refresh_token", 0);
        if (lastReFreshTime > 0 && TimeUtils.isToday(lastReFreshTime)) {
            Log.i("gamesdk_Request", "今天刷新token已完成");
            return;
        }

        Log.i("gamesdk_Request", "开始刷新token");
        final String urlStr = GameApiUrls.refreshTokenUrl;
        // Only http or https URLs are used; an empty or other URL ends the call with just a log
        // line.
        if (TextUtils.isEmpty(urlStr) || (!urlStr.startsWith("http:") && !urlStr.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performRefreshToken error and url: " + urlStr);
            return;
        }

        String post = buildCommonJson();
        HttpHelper.post(
            urlStr,
            buildHeaders(post),
            RequestBody.create(HttpHelper.JSON, post),
            new HttpHelper.Callback() {
                @Override
                public void onSuccess(String post) {
                    Gson gson = new Gson();
                    RefreshTokenBean refreshTokenBean = gson.fromJson(post, RefreshTokenBean.class);
                    // A reply is accepted only with a common response block, ret 0 and a non-empty
                    // token. The restore payload is optional; when present, it replaces the stored
                    // one and is passed to the report callback.
                    if (refreshTokenBean.getRespCommon() != null) {
                        int ret = refreshTokenBean.getRespCommon().getRet();
                        if (ret == 0) {
                            if (!TextUtils.isEmpty(refreshTokenBean.getRefreshToken())) {
                                Log.i("gamesdk_Request", "刷新token成功");
                                applyToken(refreshTokenBean.getRefreshToken());
                                SharedPrefs.putLong("key_last_refresh_token", System.currentTimeMillis());
                                if (!TextUtils.isEmpty(refreshTokenBean.getRestorePayload())) {
                                    applyRestorePayload(refreshTokenBean.getRestorePayload());
                                    StringCallback payloadCallback = GameSdk.getReportCallback();
                                    if (payloadCallback != null) {
                                        payloadCallback.onResult(refreshTokenBean.getRestorePayload());
                                    }
                                }
                            } else {
                                new LoginReport().report(2, 2, "请求到的数据为空");
                            }
                        } else {
                            Log.e("gamesdk_Request", "刷新token失败，ret：" + ret);
                            new LoginReport().report(2, 3, "请求异常");
                        }
                    } else {
                        Log.e("gamesdk_Request", "刷新token数据异常");
                        new LoginReport().report(2, 1, "请求失败");
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("gamesdk_Request", "请求刷新token接口异常了：", throwable);
                    new LoginReport().report(2, 3, "请求异常");
                }
            }
        );
    }

    /**
     * Empty payloads are ignored. Before SDK init, the old session is dropped and the payload is
     * parked for ensureLogin. After init, the method acts only when the payload differs from the
     * cached one: cached A with a new B drops the session, stores B and starts an authenticated
     * login at once, while a repeated A does nothing.
     */
    public void setRestorePayload(Boolean initedSDk, String restorePayload) {
        if (!TextUtils.isEmpty(restorePayload)) {
            Log.i("gamesdk_Request", "setRestorePayload initedSDk: " + initedSDk + " restorePayload: " + restorePayload);
            if (!initedSDk) {
                CacheCleaner.cleanWebViewCache();
                logout();
                pendingRestorePayload = restorePayload;
            } else {
                String cachedRestorePayload = SharedPrefs.getString("key_restore_payload_cache", "");
                Log.i("gamesdk_Request", "setRestorePayload initedSDk: true savedRestorePayLoad: " + cachedRestorePayload);
                if (!restorePayload.equals(cachedRestorePayload)) {
                    CacheCleaner.cleanWebViewCache();
                    logout();
                    applyRestorePayload(restorePayload);
                    performAuthLogin();
                }

            }
        }
    }

    /**
     * Anonymous login; a ret of 0 hands the reply to updateLoginInfo, which itself rejects a reply
     * without a token.
     */
    private void guestLogin() {
        Log.d("gamesdk_Request", "get tourist account");

        final String urlStr = GameApiUrls.touristLoginUrl;
        if (TextUtils.isEmpty(urlStr) || (!urlStr.startsWith("http:") && !urlStr.startsWith("https:"))) {
            Log.i("gamesdk_Request", "guestLogin error and url: " + urlStr);
            return;
        }

        String post = buildCommonJson();
        HttpHelper.post(
            urlStr,
            buildHeaders(post),
            RequestBody.create(HttpHelper.JSON, post),
            new HttpHelper.Callback() {
                @Override
                public void onSuccess(String post) {
                    Gson gson = new Gson();
                    final LoginInfoBean loginInfo = gson.fromJson(post, LoginInfoBean.class);
                    if (loginInfo.getRespCommon() != null) {
                        int ret = loginInfo.getRespCommon().getRet();
                        if (ret == 0) {
                            Log.i("gamesdk_Request", "游客登录成功");
                            updateLoginInfo(loginInfo);
                        } else {
                            Log.e("gamesdk_Request", "游客登录失败，ret：" + ret);
                            new LoginReport().report(1, 1, "请求失败");
                        }

                    } else {
                        Log.e("gamesdk_Request", "游客登录数据异常");
                        new LoginReport().report(1, 3, "请求异常");
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("gamesdk_Request", "游客登录失败", throwable);
                    new LoginReport().report(1, 3, "请求异常");
                }
            }
        );
    }

    /**
     * Authenticated login, sending the same common JSON body as guest login. Unlike guestLogin, an
     * empty token in a ret 0 reply is caught and reported here before updateLoginInfo is reached.
     */
    private void performAuthLogin() {
        Log.i("gamesdk_Request", "开始AuthLogin");

        final String urlStr = GameApiUrls.authLoginUrl;
        if (TextUtils.isEmpty(urlStr) || (!urlStr.startsWith("http:") && !urlStr.startsWith("https:"))) {
            Log.i("gamesdk_Request", "performAuthLogin error and url: " + urlStr);
            return;
        }

        String post = buildCommonJson();
        HttpHelper.post(
            urlStr,
            buildHeaders(post),
            RequestBody.create(HttpHelper.JSON, post),
            new HttpHelper.Callback() {
                @Override
                public void onSuccess(String post) {
                    Gson gson = new Gson();
                    final LoginInfoBean loginInfo = gson.fromJson(post, LoginInfoBean.class);
                    if (loginInfo.getRespCommon() != null) {
                        int ret = loginInfo.getRespCommon().getRet();
                        if (ret == 0) {
                            Log.i("gamesdk_Request", "AuthLogin成功");
                            if (loginInfo.getUserInfo().getToken().isEmpty()) {
                                Log.i("gamesdk_Request", "performAuthLogin，token为空");
                                new LoginReport().report(4, 2, "请求到的数据为空");
                            } else {
                                updateLoginInfo(loginInfo);
                            }
                        } else {
                            Log.e("gamesdk_Request", "AuthLogin失败，ret：" + ret);
                            new LoginReport().report(4, 1, "请求失败");
                        }
                    } else {
                        Log.e("gamesdk_Request", "AuthLogin数据异常");
                        new LoginReport().report(4, 3, "请求异常");
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Log.e("gamesdk_Request", "请求AuthLogin接口异常了：", throwable);
                    new LoginReport().report(4, 3, "请求异常");
                }
            }
        );
    }

    /**
     * Does nothing while a token exists. Otherwise, reading the payload may promote the pending
     * one, so a payload set before init leads to an authenticated login instead of a guest one.
     */
    public void ensureLogin() {
        if (!getInstance().isLoggedIn()) {
            String restorePayload = getTrulyRestorePayload();
            if (!TextUtils.isEmpty(restorePayload)) {
                performAuthLogin();
            } else {
                getInstance().guestLogin();
            }
        }
    }

    public void ensureGameToken() {
        // Delegates to GameTokenManager without checking the login state first.
        GameTokenManager.getGameToken();
    }

    private String currentTimestamp() {
        // Returns seconds since the epoch as a decimal string; the division truncates, so
        // 1700000000123 ms gives "1700000000".
        return Long.toString(System.currentTimeMillis() / 1000L);
    }

    /**
     * The signature covers the exact body string, so the same string must be sent as the body.
     * str.length() counts UTF-16 chars, not bytes. X-Cf-Uid carries GameSdk.getUid(), the
     * logged-in user's id.
     */
    private Headers buildHeaders(String str) {
        Headers.Builder builder = new Headers.Builder();
        // Body signature computed by the native library
        final String md5 = gpvm.stringFromJNI(str, str.length());
        // The access key is the app id, a colon and a fixed key string.
        final String v = GameSdk.getAppId() + ":ACCESS_KEY_PLACEHOLDER";

        builder.add("X-Md5-Secret", md5);
        builder.add("X-Access-Key", v);
        // The timestamp is computed on each call, so every request carries its own X-Ts value.
        builder.add("X-Ts", currentTimestamp());
        builder.add("X-Cf-Appid", GameSdk.getAppId());
        builder.add("X-Cf-Uid", Long.toString(GameSdk.getUid()));

        return builder.build();
    }

    private String buildCommonJson() {
        // Builds the body shared by all three requests, shaped {"common":{...}}; callers pass this
        // same string to buildHeaders and to RequestBody, which keeps the signature and the body
        // in step.
        return "{\"common\":" + new CommonParams().toJson() + "}";
    }

    // Holds the lazily created singleton
    public static final class InstanceHolder {
        /**
         * The holder class is initialised on the first call to get, and JVM class initialisation
         * makes creating the instance thread-safe without explicit locking.
         */
        private static final LoginManager instance = new LoginManager();

        public static LoginManager get() {
            return instance;
        }
    }

    public static LoginManager getInstance() {
        return InstanceHolder.get();
    }
}
