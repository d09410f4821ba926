package unnamed;

import android.app.Application;

/** 场景广告 SDK 的入口 */
public class SceneAdsBootstrap {

    private static SceneAdsParams params;

    public static void initialize(Application application, SceneAdsParams params) {
        SceneAdsBootstrap.params = params;
    }
}
