package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Sets the height of the activity's action bar (the app-compat action bar view, when the activity has one). */
public final class ActivityLayoutHelper {
    public static void setActionBarHeight(Activity activity, int height) {
        View actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        if (actionBar == null) {
            return;
        }
        ViewGroup.LayoutParams params = actionBar.getLayoutParams();
        params.height = height;
        actionBar.setLayoutParams(params);
    }
}
