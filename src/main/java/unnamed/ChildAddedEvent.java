/*
 * Immutable event pairing a view group with a child added to it; it can only be built through
 * create, which rejects nulls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A child view added to a view group. */
public final class ChildAddedEvent extends ViewGroupChildEvent {
    private final ViewGroup view;
    private final View child;

    private ChildAddedEvent(ViewGroup view, View child) {
        this.view = view;
        this.child = child;
    }

    public static ChildAddedEvent create(ViewGroup view, View child) {
        // The view is checked first, so create(null, null) throws with "Null view".
        if (view == null || child == null) {
            throw new NullPointerException(view == null ? "Null view" : "Null child");
        }
        return new ChildAddedEvent(view, child);
    }

    @Override public ViewGroup view() {
        return view;
    }

    @Override public View child() {
        return child;
    }
}
