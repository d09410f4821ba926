/*
 * Static entry points for permissions: a direct grant check, plus factories that build a
 * PermissionRequest from an Activity or a Fragment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionHelper {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 从Activity创建
     */
    public static PermissionRequest createForActivity(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    /**
     * 从fragment创建
     */
    public static PermissionRequest createForFragment(Fragment fragment) {
        // PermissionRequest takes fragment.getActivity() when it is built, so the fragment should
        // already be attached to its activity.
        return new PermissionRequest(fragment);
    }

}
