/*
 * Stand-in for Xiaomi MiPush's collector of the token details sent with an UPLOAD_TOKEN sync (MiPush SDK, not
 * served): the app's package and version.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;

public class TokenInfoCollector {

    public static HashMap<String, String> collect(Context context) {
        HashMap<String, String> info = new HashMap<>();
        info.put("package", context.getPackageName());
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("version", pi.versionName);
        } catch (Exception ignored) {
        }
        return info;
    }
}
