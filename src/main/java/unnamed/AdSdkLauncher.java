/*
 * Hands the application, product id and APK channel name, with fixed null/false/0 defaults, to
 * ComponentServiceHelper.init2.
 */
package unnamed;

import android.app.Application;

/** 非访客、非审核时启动应用外场景组件；此前排队的组件设置在启动时依次生效 */
public class AdSdkLauncher {

    public static void launch(Application application) {
        ComponentServiceHelper.init2(application, SceneAdSdk.getPrdId(), null, null, false, 0,
                ApkChannelReader.getChannelName(application));
    }
}
