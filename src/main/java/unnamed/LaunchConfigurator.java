/*
 * Fills the shared AppStateManager singleton at launch with the launch activity class, the product
 * id as a string, a decoded server host and the version name that the package manager reports for
 * this app.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;

import com.quavafen.template.module.launch.LaunchActivity;

/**
 * 启动时为本应用填好 AppStateManager
 */
public class LaunchConfigurator {

    public static void setup(Application application) {
        AppStateManager state = AppStateManager.getInstance();
        state.setLaunchActivityClass(LaunchActivity.class);
        state.setPrdId(String.valueOf(AppGlobals.PRODUCT_ID));
        state.setServerHost(StringDecoder.decode(""));
        // If the lookup of the app's own package fails, only the stack trace is printed and the
        // version is not set.
        try {
            state.setAppVersion(application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
