package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Answers whether the app holds a runtime permission.
 */
public class PermissionStore {
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContextHolder.getInstance().getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app may still ask for this permission itself (it has not asked before). */
    public static boolean canRequest(String permission) {
        return !prefs().getBoolean(permission, false);
    }

    /** Remembers that the app has asked for this permission. */
    public static void markRequested(String permission) {
        prefs().edit().putBoolean(permission, true).apply();
    }

    private static android.content.SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences("permission_requests", android.content.Context.MODE_PRIVATE);
    }
}
