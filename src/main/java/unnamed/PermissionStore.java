package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Answers whether the app holds a runtime permission.
 */
public class PermissionStore {
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(AppContextHolder3.getInstance().getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
