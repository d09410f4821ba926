/*
 * Stand-in for the ad SDK's launch entry (opens the SDK's own web or native page from a launch JSON; the SDK is not
 * served) under the renamed name the callers use from package unnamed. No SDK page exists to open: the launch is
 * kept and nothing opens.
 */
package unnamed;

import android.content.Context;

public class AdWebLauncher {

    private static String lastLaunch;

    public static void openWebPage(Context context, String launchJson) {
        lastLaunch = launchJson;
    }
}
