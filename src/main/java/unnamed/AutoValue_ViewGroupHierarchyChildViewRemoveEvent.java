/*
 * Immutable record of a child view removed from a view group; the accessors return both as given.
 * The constructor throws NullPointerException naming whichever is null, checking the group first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The value class AutoValue makes for {@link ViewGroupHierarchyChildViewRemoveEvent}. */
final class AutoValue_ViewGroupHierarchyChildViewRemoveEvent extends ViewGroupHierarchyChildViewRemoveEvent {
    private final ViewGroup view;
    private final View child;

    AutoValue_ViewGroupHierarchyChildViewRemoveEvent(ViewGroup view, View child) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        if (child == null) {
            throw new NullPointerException("Null child");
        }
        this.view = view;
        this.child = child;
    }

    @Override public ViewGroup view() {
        return view;
    }

    @Override public View child() {
        return child;
    }
}
