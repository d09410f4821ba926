/*
 * Immutable record of one long click: the adapter view, the clicked child view, its position and
 * its item id. The constructor refuses null views, so equals, hashCode and toString use them
 * without checks, and all three draw on all four values.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

/** The value class AutoValue makes for {@link AdapterViewItemLongClickEvent}: one long click on an adapter view's item. */
final class AutoValue_AdapterViewItemLongClickEvent extends AdapterViewItemLongClickEvent {
    private final AdapterView<?> view;
    private final View clickedView;
    private final int position;
    private final long id;

    AutoValue_AdapterViewItemLongClickEvent(AdapterView<?> view, View clickedView, int position, long id) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        if (clickedView == null) {
            throw new NullPointerException("Null clickedView");
        }
        this.view = view;
        this.clickedView = clickedView;
        this.position = position;
        this.id = id;
    }

    @Override public AdapterView<?> getAdapterView() {
        return view;
    }

    @Override public View getClickedView() {
        return clickedView;
    }

    @Override public int getPosition() {
        return position;
    }

    @Override public long getItemId() {
        return id;
    }

    @Override public boolean equals(Object o) {
        // Compares through the getters, so it can equal any AdapterViewItemLongClickEvent, not
        // just this class, when the four values match.
        if (!(o instanceof AdapterViewItemLongClickEvent)) return false;
        AdapterViewItemLongClickEvent that = (AdapterViewItemLongClickEvent) o;
        return view.equals(that.getAdapterView()) && clickedView.equals(that.getClickedView())
                && position == that.getPosition() && id == that.getItemId();
    }

    @Override public int hashCode() {
        // Objects.hash over the same four values keeps equal events at equal hashes; position and
        // id are boxed for it.
        return Objects.hash(view, clickedView, position, id);
    }

    @Override public String toString() {
        return "AdapterViewItemLongClickEvent{view=" + view + ", clickedView=" + clickedView
                + ", position=" + position + ", id=" + id + "}";
    }
}
