/*
 * Defers a fragment's lazyLoad until the fragment has been marked prepared and its user-visible
 * hint is true, then runs it once and sets ready. The host must call markPrepared once its views
 * exist and onFragmentVisibilityChanged when visibility changes; markPrepared alone never triggers
 * loading, so a fragment that became visible before being prepared loads on the next visibility
 * callback. Each visibility callback also forwards to onVisible2, only when prepared, or to
 * onInvisible2.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyFragmentDelegate {
    private Fragment fragment;

    private Boolean visibleHint = false;
    public Boolean prepared = false;
    public Boolean needsLoad = true;
    public Boolean ready = false;

    public LazyFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    private void loadIfReady() {
        if (prepared && visibleHint && needsLoad) {
            lazyLoad();
            needsLoad = false;
            ready = true;
        }
    }

    public void onFragmentVisibilityChanged(){
        if (fragment.getUserVisibleHint()) {
            visibleHint = true;
            loadIfReady();
            if (prepared) {
                onVisible2();
            }
        }else{
            visibleHint = false;
            onInvisible2();
        }
    }

    public void restoreVisibleHint() {
        if(fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }

    public void markPrepared() {
        prepared = true;
    }

    public abstract void onInvisible2();

    public abstract void onVisible2();

    public abstract void lazyLoad();
}
