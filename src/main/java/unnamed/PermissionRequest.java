package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A permission request started from an Activity or a Fragment (made by PermissionHelper).
 */
public class PermissionRequest {

    private final FragmentActivity activity;
    private final Fragment fragment;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionRequest(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
    }
}
