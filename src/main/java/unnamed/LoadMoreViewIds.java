/*
 * Supplies ItemStateHelper with the library's bundled load-more layout and the ids of its loading,
 * load-failed and load-end views.
 */
package unnamed;

import com.chad.library.R;

public final class LoadMoreViewIds extends ItemStateHelper {

    @Override
    public int getLayoutId() {
        return R.layout.brvah_quick_view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getErrorViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
