/*
 * Static state shared by the whole SDK: the application, the ad params, whether full init ran, and
 * values the app sets such as keys, callbacks and the ad controller. A static block registers a
 * module service whose methods read these fields when called, so values set after class loading
 * are still seen. preInit or init must run before the getters return a non-null application or
 * params, and only init starts the ad managers and allows config refreshes.
 */
package unnamed;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.beans.wx.IWxCallback;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/** 场景广告 SDK 的门面：初始化时记下应用与参数，各处从这里取 */
public class SceneAdSdk {

    private static Application application;

    /**
     * Null until preInit or init has run; the getters below then return null or 0 instead of
     * failing.
     */
    private static SceneAdParams adParams;

    /**
     * preInit sets it false and init sets it true, so the later of the two decides.
     */
    private static boolean fullInit;

    /** 应用的微信登录回调 */
    private static IWxCallback wxLoginCallback;

    /** 接口鉴权的 ak/sk，应用设定 */
    private static String ak;
    private static String sk;

    static {
        // Runs once when the class loads, before any init. Each method returns the static field's
        // value at the time of the call, not a value taken here.
        ModuleService.register(IModuleSceneAdService.class, new IModuleSceneAdService() {
            @Override
            public String getAk() {
                return ak;
            }

            @Override
            public String getSk() {
                return sk;
            }

            @Override
            public Application getApplication() {
                return application;
            }

            @Override
            public IWxCallback getWxLoginCallback() {
                return wxLoginCallback;
            }

            @Override
            public void trackError(JSONObject errorData) {
                StatisticsManager.getIns(application).doStatistics(StringDecoder.decode(""), errorData);
            }

            @Override
            public int getNetMode() {
                // Net mode 0 is returned while no params are set.
                return adParams != null ? adParams.getNetMode() : 0;
            }

            @Override
            public boolean isDebug() {
                return isDebug2();
            }

            @Override
            public String getPrdId() {
                return SceneAdSdk.getPrdId();
            }

            @Override
            public boolean isDisableAndroidId() {
                return AdSdkHelper.isLoggedIn();
            }
        });
    }

    public static void setWxLoginCallback(IWxCallback callback) {
        wxLoginCallback = callback;
    }

    /**
     * Stored for the module service's getAk and getSk.
     */
    public static void setAkSk(String accessKey, String secretKey) {
        ak = accessKey;
        sk = secretKey;
    }

    private static String debugDeviceId;

    /** SDK 初始化完成、可以请求时回调 */
    public interface SdkReadyListener {
        void onReady();
    }

    /** 访客（未同意隐私协议）模式：只记下应用与参数，不请求 */
    public static void preInit(Application app, SceneAdParams params) {
        application = app;
        adParams = params;
        fullInit = false;
    }

    public static void setDebugDeviceId(String deviceId) {
        debugDeviceId = deviceId;
    }

    public static boolean isFullInit() {
        return fullInit;
    }

    public static void init(Application app, SceneAdParams params) {
        application = app;
        adParams = params;
        // Set before the managers start, so isFullInit already returns true while they run.
        fullInit = true;
        // Only init starts these managers; preInit does not.
        AdSourceManager.init(params);
        AdConfigManager.getInstance().init();
    }

    /** 请求应用外场景：交给参数里的处理者 */
    public static void requestXmoss() {
        // Without params or a handler the call does nothing.
        if (adParams != null && adParams.getRequestXmossHandler() != null) {
            adParams.getRequestXmossHandler().onReady();
        }
    }

    private static android.content.BroadcastReceiver installReceiver;

    /** 注册一次应用安装广播，记录装上的包名 */
    public static synchronized void registerInstallReceiver() {
        // Registers at most once. If no application is set yet it returns, and a later call after
        // preInit or init can still register.
        if (installReceiver != null || application == null) {
            return;
        }
        installReceiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                // Package intents carry data such as package:com.example.app, and the
                // scheme-specific part logged is the package name.
                if (intent.getData() != null) {
                    com.obraren.sceneadsdk.base.utils.log.LogUtils.logi(null, "installed " + intent.getData().getSchemeSpecificPart());
                }
            }
        };
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        application.registerReceiver(installReceiver, filter);
    }

    public static Application getSafeApplication() {
        return application;
    }

    public static SceneAdParams getAdParams() {
        return adParams;
    }

    public static boolean isDebug2() {
        return adParams != null && adParams.isDebug();
    }

    public static com.obraren.sceneadsdk.adcore.core.MdidInfo getMdidInfo() {
        return AdSdkHelper.getMdidInfo();
    }

    private static String oaid;

    /** 取得的 OAID（OaidManager 拿到后更新） */
    public static void updateOaid(String value) {
        oaid = value;
    }

    public static String getPrdId() {
        return adParams != null ? adParams.getPrdid() : null;
    }

    /** 渠道非自然量时才拉远程配置；SDK 完整初始化后才可请求 */
    public static boolean isRemoteConfigEnabled(android.content.Context context) {
        // True only after init and with a non-null context.
        return fullInit && context != null;
    }

    /** 归因判定为非自然量：按新身份重新拉取广告配置 */
    public static void onNonNatureChannel() {
        // Ignored in guest mode, so configs are refreshed only after init.
        if (fullInit) {
            AdConfigManager.getInstance().refreshConfigs();
        }
    }

    /** 访客模式（未完整初始化）下暂不清除广告配置，留到下次归因 */
    public static boolean shouldDeferConfigClear() {
        // True after preInit or before any init, and init makes it false.
        return !fullInit;
    }

    /** 应用外广告的总控：自然量时强制关闭 */
    public interface AdController {
        void forceClose();
    }

    /**
     * Starts as a no-op, so getAdController returns non-null until setAdController is passed null.
     */
    private static AdController adController = () -> {
    };

    public static void setAdController(AdController controller) {
        adController = controller;
    }

    public static AdController getAdController() {
        return adController;
    }

    /** 归因得到的活动渠道 */
    public static String getActivityChannel() {
        return adParams != null ? adParams.getActivityChannel() : null;
    }

    /** 接入方给出的渠道号 */
    public static String getChannelCode() {
        return adParams != null ? adParams.getChannel() : null;
    }
}
