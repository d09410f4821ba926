/*
 * Resolves a view's Context through ViewUtils.findActivity to a FragmentActivity. From that
 * activity it derives a ViewModel, a lifecycle owner or the support FragmentManager. Each accessor
 * returns null when no activity is found or the activity is not a FragmentActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** 由视图的 Context 找到所在页面的 ViewModel、生命周期和 FragmentManager；不在页面里时为 null */
public class ContextUtils {

    public static <T extends ViewModel> T getViewModel(Context context, Class<T> modelClass) {
        FragmentActivity activity = findActivity(context);
        // The provider is scoped to the activity, so all views in that activity asking for the
        // same modelClass share one instance.
        return activity == null ? null : new ViewModelProvider(activity).get(modelClass);
    }

    public static LifecycleOwner getLifecycleOwner(Context context) {
        return findActivity(context);
    }

    public static FragmentManager getFragmentManager(Context context) {
        FragmentActivity activity = findActivity(context);
        return activity == null ? null : activity.getSupportFragmentManager();
    }

    /**
     * A plain Activity is treated as absent, because the ViewModel and FragmentManager calls need
     * the androidx type.
     */
    private static FragmentActivity findActivity(Context context) {
        Activity activity = ViewUtils.findActivity(context);
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }
}
