/*
 * Base value type for a view group paired with one child view; equality, hash and text come from
 * the two accessors plus the runtime class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A child view added to or removed from a view group. */
public abstract class ViewGroupChildEvent {
    public abstract ViewGroup view();

    public abstract View child();

    @Override public boolean equals(Object o) {
        // Comparing exact classes keeps two different subclasses with the same view and child
        // unequal.
        if (o == null || o.getClass() != getClass()) return false;
        ViewGroupChildEvent that = (ViewGroupChildEvent) o;
        return view().equals(that.view()) && child().equals(that.child());
    }

    @Override public int hashCode() {
        return (view().hashCode() * 1000003) ^ child().hashCode() ^ getClass().hashCode();
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "{view=" + view() + ", child=" + child() + "}";
    }
}
