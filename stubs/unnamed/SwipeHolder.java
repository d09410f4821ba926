/*
 * Stand-in, written from this app's callers: one of the SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout)
 * types under the renamed name the callers import from package unnamed.
 * A refresh header (methods as CustomRefreshHeader / CommonSmartRefreshHeaderView override them); SmartRefreshLayout drives a child implementing it.
 */
package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface SwipeHolder {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Called once the header is measured, with its height and the furthest it may be dragged. */
    void onInitialized(RefreshAnimator kernel, int height, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when a pull is released into a refresh. */
    void oo0o0000(RefreshController refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh starts (after oo0o0000). */
    void ooooO00(RefreshController refreshLayout, int height, int maxDragHeight);

    void onStateChanged(RefreshController refreshLayout, RefreshState oldState, RefreshState newState);

    /** Called when the refresh finishes; returns how many ms to keep the header shown. */
    int onFinish(RefreshController refreshLayout, boolean success);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);
}
