/*
 * Runnable that reads this app's own package info, including services, disabled components and
 * requested permissions, and passes it to three push SDK helper calls. Any Throwable raised is
 * logged and swallowed, so the thread running it carries on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class ManifestChecker implements Runnable {

    public final Context context;

    public ManifestChecker(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            PackageManager pm = context.getPackageManager();
            // The flags are combined with bitwise OR, so a single lookup returns services,
            // disabled components and permissions together.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_PERMISSIONS);
            // The first call takes only the context; the next two also receive the package info
            // fetched above.
            com.xiaomi.mipush.sdk.k.oOo00O00(context);
            com.xiaomi.mipush.sdk.k.ooO0OO0(context, pi);
            com.xiaomi.mipush.sdk.k.o00oo(context, pi);
        } catch (Throwable t) {
            Log.e("ManifestChecker", "", t);
        }
    }
}
