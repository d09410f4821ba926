/*
 * Attaches a LifecycleObserver to an Activity's lifecycle through a BindingStrategy chosen by the
 * activity's type. The strategy is returned so the caller can later unbind with the same one. A
 * FragmentActivity already has a Lifecycle and is used directly. Any other Activity gets a hidden
 * LifecycleFragment added under a fixed tag, whose Lifecycle then carries the observer. unbind
 * tolerates a null strategy and removes the observer from whichever Lifecycle that strategy uses.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obraren.sceneadsdk.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.obraren.sceneadsdk.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 绑定生命周期的幕后黑手<br>
 * 通过Activity绑定生命周期时，为能时时监听生命周期，由一个隐形的Fragment监听实现
 *
 */
public class LifecycleBinder2 {

    /**
     * 倘若要解绑，请除非要解绑的情况，通常情况下都不需要主动解绑。
     * @param binding 绑定策略
     * @param observer 需要解绑的监听
     */
    public static void unbind(BindingStrategy binding, LifecycleObserver observer) {
        if (binding != null) {
            binding.unbind(observer);
        }
    }

    /**
     * 以策略模式，绑定Activity的生命周期的回调
     * @param activity 需要绑定的activity
     * @return 返回相关的绑定策略
     */
    public static BindingStrategy bind(Activity activity, LifecycleObserver observer) {
        BindingStrategy binding;
        // An androidx FragmentActivity is a LifecycleOwner, so no helper fragment is needed for
        // it.
        if (activity instanceof FragmentActivity) {
            binding = new ActivityBinding((FragmentActivity) activity);
        } else {
            binding = new FragmentBinding(activity);
        }
        binding.bind(observer);
        return binding;
    }





    //---- inner class

    public final static class FragmentBinding implements BindingStrategy {

        //配合生命周期监听支持的tag
        private final static String fragmentTag = StringDecoder.decode("");

        private final Activity activity;

        public FragmentBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(LifecycleObserver observer) {
            FragmentTransaction transaction = activity.getFragmentManager()
                .beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager
                .findFragmentByTag(fragmentTag);
            // An existing fragment under the tag is reused, so several observers on the same
            // activity share one helper fragment.
            boolean needNew = fragment == null;
            if (needNew) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();

            //如果是自动解绑则先绑定
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).bind(lifecycle);
            }
            lifecycle.addObserver(observer);
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            Fragment fragment = activity.getFragmentManager()
                .findFragmentByTag(fragmentTag);
            // If the helper fragment was never added, no Lifecycle holds the observer and nothing
            // is done.
            if (fragment != null) {
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }
        }
    }

    public final static class ActivityBinding implements BindingStrategy {

        private final FragmentActivity activity;

        public ActivityBinding(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void bind(LifecycleObserver observer) {
            activity.getLifecycle().addObserver(observer);
        }

        @Override
        public void unbind(LifecycleObserver observer) {
            activity.getLifecycle().removeObserver(observer);
        }
    }

    /**
     * Keeps bind and unbind on the same Lifecycle source, which is why bind returns the strategy
     * instance.
     */
    public interface BindingStrategy {

        void bind(LifecycleObserver observer);

        void unbind(LifecycleObserver observer);
    }
}
