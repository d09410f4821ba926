/*
 * Stand-in for the inside-guide SDK's install page (c.x.s.ig.InsideGuideInstallActivity, an outside SDK that is not
 * served): it asks the user to install a downloaded app. Here it opens the system installer for the file.
 */
package c.x.s.ig;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import java.io.File;

public final class InsideGuideInstallActivity {

    public static void guideInstallApp(Context context, String path, String label) {
        AppUtils.gotoInstall(context, new File(path));
    }
}
