/*
 * Immutable record of one text change on a view: the text plus start, before and count as handed
 * in, with no range checks. View and text must not be null, which lets equals, hashCode and
 * toString use them directly.
 */
package unnamed;

import android.widget.TextView;

import java.util.Objects;

/** The value class AutoValue makes for {@link TextViewTextChangeEvent}: one text change on a view. */
final class AutoValue_TextViewTextChangeEvent extends TextViewTextChangeEvent {
    private final TextView view;
    private final CharSequence text;
    private final int start;
    private final int before;
    private final int count;

    /**
     * Throws NullPointerException naming the missing field, with the view checked first.
     */
    AutoValue_TextViewTextChangeEvent(TextView view, CharSequence text, int start, int before, int count) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.view = view;
        this.text = text;
        this.start = start;
        this.before = before;
        this.count = count;
    }

    @Override public TextView getView() {
        return view;
    }

    @Override public CharSequence getText() {
        return text;
    }

    @Override public int getStart() {
        return start;
    }

    @Override public int getBefore() {
        return before;
    }

    @Override public int getCount() {
        return count;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof TextViewTextChangeEvent)) return false;
        TextViewTextChangeEvent that = (TextViewTextChangeEvent) o;
        // The text is compared with its own equals, so whether two CharSequence types match
        // depends on the text's class; all five values must agree.
        return view.equals(that.getView()) && text.equals(that.getText()) && start == that.getStart()
                && before == that.getBefore() && count == that.getCount();
    }

    @Override public int hashCode() {
        // Objects.hash over the same five values, with the ints boxed.
        return Objects.hash(view, text, start, before, count);
    }

    @Override public String toString() {
        return "TextViewTextChangeEvent{view=" + view + ", text=" + text + ", start=" + start
                + ", before=" + before + ", count=" + count + "}";
    }
}
