/*
 * Immutable record of a text view and its Editable after a change; only the view is required, and
 * the Editable may be null.
 */
package unnamed;

import android.text.Editable;
import android.widget.TextView;

import java.util.Objects;

/** The value class AutoValue makes for {@link TextViewAfterTextChangeEvent}: the view and its text after a change. */
final class AutoValue_TextViewAfterTextChangeEvent extends TextViewAfterTextChangeEvent {
    private final TextView view;
    private final Editable editable;

    AutoValue_TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.editable = editable;
    }

    @Override public TextView getView() {
        return view;
    }

    @Override public Editable getEditable() {
        return editable;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof TextViewAfterTextChangeEvent)) return false;
        TextViewAfterTextChangeEvent that = (TextViewAfterTextChangeEvent) o;
        // Objects.equals lets two events with null Editables match; otherwise the Editable's own
        // equals decides.
        return view.equals(that.getView()) && Objects.equals(editable, that.getEditable());
    }

    @Override public int hashCode() {
        // Objects.hash accepts a null Editable as well, keeping the hash consistent with equals.
        return Objects.hash(view, editable);
    }

    @Override public String toString() {
        return "TextViewAfterTextChangeEvent{view=" + view + ", editable=" + editable + "}";
    }
}
