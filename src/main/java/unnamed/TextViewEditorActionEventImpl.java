/*
 * Immutable value of one editor action: the TextView, the action id and an optional KeyEvent.
 * Equality compares all three against any TextViewEditorActionEvent, and hashCode hashes the same
 * three.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import java.util.Objects;

/** The value class AutoValue makes for {@link TextViewEditorActionEvent}: one editor action on a text view. */
final class TextViewEditorActionEventImpl extends TextViewEditorActionEvent {
    private final TextView view;
    private final int actionId;
    private final KeyEvent keyEvent;

    TextViewEditorActionEventImpl(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the view is required. A null keyEvent is allowed, and Objects.equals and
        // Objects.hash both handle it.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.actionId = actionId;
        this.keyEvent = keyEvent;
    }

    @Override public TextView view() {
        return view;
    }

    @Override public int actionId() {
        return actionId;
    }

    @Override public KeyEvent keyEvent() {
        return keyEvent;
    }

    @Override public boolean equals(Object o) {
        // Accepts any TextViewEditorActionEvent, not only this implementation, and compares
        // through its accessors.
        if (!(o instanceof TextViewEditorActionEvent)) return false;
        TextViewEditorActionEvent that = (TextViewEditorActionEvent) o;
        return view.equals(that.view()) && actionId == that.actionId() && Objects.equals(keyEvent, that.keyEvent());
    }

    @Override public int hashCode() {
        return Objects.hash(view, actionId, keyEvent);
    }

    @Override public String toString() {
        return "TextViewEditorActionEvent{view=" + view + ", actionId=" + actionId + ", keyEvent=" + keyEvent + "}";
    }
}
