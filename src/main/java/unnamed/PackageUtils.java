/*
 * Static helpers over the package manager and process info. They read the current process name,
 * find the launcher activity, start an intent from any kind of context, and look up an app's icon
 * and label. The lookups by package name return null instead of throwing when the package is not
 * found.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class PackageUtils {

    /** 当前进程名 */
    public static String getCurrentProcessName() {
        // From API 28 the framework reports the process name directly; older versions fall back to
        // ProcessName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return ProcessName.getProcessName();
    }

    /** 本应用启动页的类名，没有时为 null */
    public static String getLauncherActivityName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Null when the package has no launch intent or the intent names no component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    public static void startIntent(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context. The flag is added to the caller's own intent object.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        // A package that is not installed gives NameNotFoundException, which is turned into null.
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** 应用名（包名对应的应用标签），取不到时为 null */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
