/*
 * Process-wide static registry for SDK state: the Android context and Application, app id and
 * host, behaviour flags, callbacks supplied by the host app, and the image loader. Every field has
 * one static setter and one static getter that store and return the value as given, with no
 * validation or null checks. Nothing here sets context, application, appId, appHost or the
 * callbacks, so they read as null until the host app supplies them. getUid and getBuildTime are
 * the only getters not backed by a field here.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class GameSdk {
    /**
     * getContext returns null until setContext runs. LoadWebViewStat passes that value straight
     * into NetworkTypeUtil.getNetworkType when it builds an event.
     */
    private static Context context;
    private static Application application;
    /**
     * The debug switch initCmGameSdk is given. setDebug records it; no code here acts on it.
     */
    private static boolean debug;

    private static String appHost;
    private static String appId;
    /**
     * Separate from GameConfig's field of the same name. This class does not read GameConfig, so
     * the value here changes only through setQuitGameConfirmFlag.
     */
    private static boolean quitGameConfirmFlag;

    private static LoginCallback loginCallback;
    private static IntCallback payCallback;
    private static GameStatusCallback statusCallback;

    private static StringCallback2 accountCallback;
    private static StringCallback reportCallback;

    private static GamePlayTimeCallback playTimeCallback;
    /**
     * imageLoader starts as a GlideGameImageLoader, so getImageLoader is non-null unless setImageLoader(null) is called.
     * The callbacks stay null until they are set.
     */
    private static GameImageLoader imageLoader = new GlideGameImageLoader();
    /**
     * mute and screenOn start false, and quitGameConfirmFlag starts false as an unassigned boolean.
     */
    private static boolean mute = false;
    private static boolean screenOn = false;

    public static boolean isScreenOn() {
        return screenOn;
    }

    public static GamePlayTimeCallback getPlayTimeCallback() {
        return playTimeCallback;
    }

    public static void setStatusCallback(GameStatusCallback callback) {
        statusCallback = callback;
    }

    public static void setReportCallback(StringCallback callback) {
        reportCallback = callback;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static void setQuitGameConfirmFlag(boolean quitGameConfirmFlag) {
        GameSdk.quitGameConfirmFlag = quitGameConfirmFlag;
    }

    public static void setAppHost(String appHost) {
        GameSdk.appHost = appHost;
    }

    public static void setAppId(String appId) {
        GameSdk.appId = appId;
    }

    public static void setPayCallback(IntCallback payCallback) {
        GameSdk.payCallback = payCallback;
    }

    /**
     * Not backed by a field: each call asks the LoginManager singleton, so the value follows
     * whatever that manager currently holds.
     */
    public static long getUid() {
        return LoginManager.getInstance().getUid();
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isQuitGameConfirmFlag() {
        return quitGameConfirmFlag;
    }

    public static void setAccountCallback(StringCallback2 callback) {
        accountCallback = callback;
    }

    public static IntCallback getPayCallback() {
        return payCallback;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setMute(boolean mute) {
        GameSdk.mute = mute;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static StringCallback getReportCallback() {
        return reportCallback;
    }

    public static StringCallback2 getAccountCallback() {
        return accountCallback;
    }

    public static String getAppHost() {
        return appHost;
    }

    public static GameStatusCallback getStatusCallback() {
        return statusCallback;
    }

    public static boolean isMute() {
        return mute;
    }

    /**
     * Returns a fixed 14-character string written into the code, not the time of any build or run.
     */
    public static String getBuildTime() {
        return "20191113175121";
    }

    public static GameImageLoader getImageLoader() {
        return imageLoader;
    }

    public static void setScreenOn(boolean screenOn) {
        GameSdk.screenOn = screenOn;
    }

    public static void setLoginCallback(LoginCallback callback) {
        loginCallback = callback;
    }

    public static void setPlayTimeCallback(GamePlayTimeCallback callback) {
        playTimeCallback = callback;
    }

    public static void setDebug(boolean debug) {
        GameSdk.debug = debug;
    }

    public static LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public static void setImageLoader(GameImageLoader loader) {
        imageLoader = loader;
    }
}
