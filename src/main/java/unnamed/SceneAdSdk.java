package unnamed;

import android.app.Application;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 场景广告 SDK 的门面：初始化时记下应用与参数，各处从这里取 */
public class SceneAdSdk {

    private static Application application;

    private static SceneAdParams adParams;

    public static void init(Application app, SceneAdParams params) {
        application = app;
        adParams = params;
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

    public static String getPrdId() {
        return adParams != null ? adParams.getPrdid() : null;
    }
}
