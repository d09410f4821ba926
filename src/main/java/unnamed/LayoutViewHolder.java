/*
 * Base for views built from a layout resource. The constructor inflates getLayoutId() against the
 * parent's container without attaching it, then calls initViews. Subclasses can use findView
 * inside initViews, but their own field initializers have not run yet at that point.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * 布局容器创建
 */
public abstract class LayoutViewHolder implements ZhikeAdContainer {

    public View rootView;
    public ViewHost parent;

    public LayoutViewHolder(ViewHost parent) {
        this.parent = parent;
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent.getContainer(), false);
        initViews();
    }

    @Override
    public View getContainer() {
        return rootView;
    }

    @Override
    public void destroy() {
        // Only the parent reference is cleared; rootView stays, so findView still works after
        // destroy.
        parent = null;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public <T extends View> T findView(@IdRes int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
