/*
 * Immutable value object for one layout change of a View, holding its new and old left, top, right
 * and bottom. The constructor rejects a null view. equals compares all nine values with any
 * OnLayoutChangeEvent through its getters, and hashCode folds the same nine values, so equal
 * events hash alike.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewLayoutChangeEvent extends OnLayoutChangeEvent {
    private final int bottom;
    private final int left;
    private final int oldBottom;
    private final int oldLeft;
    private final int oldRight;
    private final int oldTop;
    private final int right;
    private final int top;
    private final View view;

    public ViewLayoutChangeEvent(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (view != null) {
            this.view = view;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.oldLeft = oldLeft;
            this.oldTop = oldTop;
            this.oldRight = oldRight;
            this.oldBottom = oldBottom;
            return;
        } else {
            throw new NullPointerException("Null view");
        }
    }

    @Override
    public int getOldBottom() {
        return this.oldBottom;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = false;
        if (o == this) {
            return true;
        }
        // The other object may be any OnLayoutChangeEvent, not just this class, so it is compared
        // through its getters and not its fields.
        if (o instanceof OnLayoutChangeEvent) {
            OnLayoutChangeEvent ea = (OnLayoutChangeEvent) o;
            if (this.view.equals(ea.getView()) && this.left == ea.getLeft() && this.top == ea.getTop() && this.right == ea.getRight() && this.bottom == ea.getBottom() && this.oldLeft == ea.getOldLeft() && this.oldTop == ea.getOldTop() && this.oldRight == ea.getOldRight()) {
                // Reached only when the first eight values match, so this last check alone decides
                // the result.
                if (this.oldBottom == ea.getOldBottom()) {
                    equal = true;
                }
                return equal;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts from view.hashCode() ^ 1000003. For each of left, top, right, bottom,
        // oldLeft, oldTop, oldRight and oldBottom in turn, it multiplies by 1000003 and XORs in
        // that value. Overflow wraps silently. Example: view hash 0 and left 5 give (0 ^ 1000003)
        // * 1000003 ^ 5 before top is mixed in.
        return ((((((((((((((((this.view.hashCode() ^ 1000003) * 1000003) ^ this.left) * 1000003) ^ this.top) * 1000003) ^ this.right) * 1000003) ^ this.bottom) * 1000003) ^ this.oldLeft) * 1000003) ^ this.oldTop) * 1000003) ^ this.oldRight) * 1000003) ^ this.oldBottom;
    }

    @Override
    @NonNull
    public View getView() {
        return this.view;
    }

    @Override
    public int getTop() {
        return this.top;
    }

    @Override
    public int getOldTop() {
        return this.oldTop;
    }

    @Override
    public int getOldRight() {
        return this.oldRight;
    }

    @Override
    public int getRight() {
        return this.right;
    }

    @Override
    public int getOldLeft() {
        return this.oldLeft;
    }

    @Override
    public int getBottom() {
        return this.bottom;
    }

    @Override
    public int getLeft() {
        return this.left;
    }

    @Override
    public String toString() {
        // Lists all nine values, with the view printed through its own toString.
        return "ViewLayoutChangeEvent{view=" + this.view + ", left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", oldLeft=" + this.oldLeft + ", oldTop=" + this.oldTop + ", oldRight=" + this.oldRight + ", oldBottom=" + this.oldBottom + "}";
    }
}
