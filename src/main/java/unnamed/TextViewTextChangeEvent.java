package unnamed;

import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * A text-changed event on a {@link TextView}
 */
@AutoValue
public abstract class TextViewTextChangeEvent {

    /**
     * Create a new {@link TextViewTextChangeEvent} instance.
     *
     * @param view The view from which this event occurred.
     * @param text The new text.
     * @param start The position that the change occurred.
     * @param before The text that was replaced.
     * @param count The text inserted.
     */
    @CheckResult @NonNull
    public static TextViewTextChangeEvent create(@NonNull TextView view,
                                                  @NonNull CharSequence text,
                                                  int start,
                                                  int before,
                                                  int count) {
        // AutoValue generates AutoValue_TextViewTextChangeEvent with equals, hashCode and toString
        // over all five values. That class must be generated at build time before this compiles.
        return new AutoValue_TextViewTextChangeEvent(view, text, start, before, count);
    }

    /**
     * The view from which this event occurred.
     */
    @NonNull public abstract TextView getView();

    /**
     * The new text.
     */
    @NonNull public abstract CharSequence getText();

    /**
     * The position that the change occurred.
     */
    public abstract int getStart();

    /**
     * The text that was replaced.
     */
    public abstract int getBefore();

    /**
     * The text inserted.
     */
    public abstract int getCount();
}
