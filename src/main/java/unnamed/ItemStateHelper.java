/*
 * Drives a list footer that shows a loading, error or end view according to a stored state.
 * Subclasses supply the layout and view ids, and convert applies the current state to a
 * BaseViewHolder.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 管理列表项
 */

public abstract class ItemStateHelper {
    public static final int STATE_DEFAULT =1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_END = 4;
    private int state = STATE_DEFAULT;

    public abstract
    @LayoutRes
    int getLayoutId();

    public abstract
    @IdRes
    int getLoadingViewId();

    public abstract
    @IdRes
    int getErrorViewId();

    public abstract
    @IdRes
    int getEndViewId();

    private void setEndVisible(BaseViewHolder helper, boolean isVisible) {
        // An end view id of 0 means the footer has no end view, so the visibility call is skipped;
        // the loading and error ids are passed on without that check.
        int id = getEndViewId();
        if (id != 0) helper.oOo00O(id, isVisible);
    }

    private void setLoadingVisible(BaseViewHolder helper, boolean isVisible) {
        helper.oOo00O(getLoadingViewId(), isVisible);
    }

    private void setErrorVisible(BaseViewHolder helper, boolean isVisible) {
        helper.oOo00O(getErrorViewId(), isVisible);
    }

    public void setState(int state){
        this.state =state;
    }

    private boolean footerEnabled = false;

    public final void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
    }

    @Deprecated
    public boolean isFooterEnabled() {
        return footerEnabled;
    }

    /**
     * With no end view (id 0) the footer always counts as visible; otherwise footerEnabled
     * decides.
     */
    public final boolean isFooterVisible() {
        if (getEndViewId() == 0) {
            return true;
        }
        return footerEnabled;
    }

    public int getState(){
        return state;
    }

    /**
     * Each known state shows at most one of the three views. Loading, error or end shows its own
     * view and hides the other two, while STATE_DEFAULT hides all three. Any other value leaves
     * every view as it was.
     */
    public void convert(BaseViewHolder helper) {
        switch (state) {
            case STATE_LOADING:
                setLoadingVisible(helper, true);
                setErrorVisible(helper, false);
                setEndVisible(helper, false);
                break;
            case STATE_ERROR:
                setLoadingVisible(helper, false);
                setErrorVisible(helper, true);
                setEndVisible(helper, false);
                break;
            case STATE_END:
                setLoadingVisible(helper, false);
                setErrorVisible(helper, false);
                setEndVisible(helper, true);
                break;
            case STATE_DEFAULT:
                setLoadingVisible(helper, false);
                setErrorVisible(helper, false);
                setEndVisible(helper, false);
            default:
                break;
        }
    }
}
