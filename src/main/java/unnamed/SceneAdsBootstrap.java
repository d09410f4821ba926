/*
 * Starts the app's SDKs after launch. initialize stores the parameters, picks SceneAdAppInit as
 * the SdkManager and registers the config service and content module with ModuleService. It then
 * posts start to the main looper. start runs the manager's init methods in a fixed order through
 * step, which logs and swallows failures, so a failing init does not stop the ones after it. In
 * restricted mode only the ad SDK and Umeng steps run.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.obraren.content.integral.JuXiangWanModule;
import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.quavafen.template.scenead.SdkConfigService;

/** 场景广告 SDK 的入口：应用创建完后按 SceneAdAppInit 的步骤初始化各 SDK */
public class SceneAdsBootstrap {

    private static SceneAdsParams params;

    private static SdkManager manager;

    public static void initialize(Application application, SceneAdsParams params) {
        SceneAdsBootstrap.params = params;
        // getManager returns null until this line has run.
        manager = new SceneAdAppInit();
        // 应用给广告层的配置服务与内容模块（游戏墙），与 SceneAdSdk 的 IModuleSceneAdService 一样按接口登记
        ModuleService.register(ISdkConfigService.class, new SdkConfigService());
        ModuleService.register(IJuXiangWanSceneModule.class, new JuXiangWanModule());
        // 路由等在 Application.onCreate 里随后才初始化，步骤排在其后
        new Handler(Looper.getMainLooper()).post(() -> start(application));
    }

    public static SdkManager getManager() {
        return manager;
    }

    /** 未同意隐私协议（受限）时是访客：广告 SDK 与友盟只预初始化，其余不启动；各 SDK 的初始化互不牵连 */
    private static void start(Application application) {
        // Read once, so the same restricted state drives both the visitor flag passed to the first
        // two steps and the early return below.
        boolean visitor = AdGate.isRestricted();
        step(() -> manager.initAdSdk(application, visitor));
        step(() -> manager.initUmeng(application, visitor));
        if (visitor) {
            return;
        }
        step(() -> manager.initDefault(application));
        step(() -> manager.initBugly(application));
        step(() -> manager.initJPush(application));
        step(() -> manager.initReporter(application));
        // SdkInitializer 的其余启动步骤：广告开关（默认回调记进 AdGate）、设备信息上报、延后预热
        step(() -> manager.queryFlag(application, null));
        step(() -> manager.requestUpdate(application));
        step(() -> manager.warmUp(application));
    }

    private static void step(Runnable init) {
        try {
            init.run();
        } catch (RuntimeException | LinkageError e) {
            LogUtils.loge("SceneAdsBootstrap", e);
        }
    }
}
