/*
 * Stand-in, written from this app's callers: one of the SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout)
 * types under the renamed name the callers import from package unnamed.
 * A refresh header under its obfuscated member names (as EmptySwipeHeaderView overrides them); SmartRefreshLayout drives a child implementing it.
 */
package unnamed;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface jt0 {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** onInitialized(kernel, height, maxDragHeight). */
    void oOo00O00(lt0 kernel, int height, int maxDragHeight);

    /** onMoving. */
    void o000OoO(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Released into a refresh. */
    void oo0o0000(mt0 layout, int height, int maxDragHeight);

    /** Refresh started (after oo0o0000). */
    void ooooO00(mt0 layout, int height, int maxDragHeight);

    /** onStateChanged. */
    void o00Ooo0o(mt0 refreshLayout, RefreshState oldState, RefreshState newState);

    /** onFinish: returns how many ms to keep the header shown. */
    int oo0o0oO(mt0 layout, boolean success);

    /** isSupportHorizontalDrag. */
    boolean o0oOoooo();

    /** onHorizontalDrag. */
    void oOO00ooo(float percentX, int offsetX, int offsetMax);
}
