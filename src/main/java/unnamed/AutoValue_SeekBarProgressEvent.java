/*
 * Immutable record of a seek bar progress change. The bar must not be null, and equals compares
 * bar, progress and fromUser through the accessors of any SeekBarProgressEvent.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

/** Value implementation of {@link SeekBarProgressEvent}: bar, progress and whether the user moved it. */
final class AutoValue_SeekBarProgressEvent extends SeekBarProgressEvent {
    private final SeekBar view;
    private final int progress;
    private final boolean fromUser;

    AutoValue_SeekBarProgressEvent(SeekBar view, int progress, boolean fromUser) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        this.progress = progress;
        this.fromUser = fromUser;
    }

    @Override
    @NonNull
    public SeekBar view() {
        return view;
    }

    @Override
    public int progress() {
        return progress;
    }

    @Override
    public boolean fromUser() {
        return fromUser;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SeekBarProgressEvent)) {
            return false;
        }
        SeekBarProgressEvent e = (SeekBarProgressEvent) o;
        return view.equals(e.view()) && progress == e.progress() && fromUser == e.fromUser();
    }

    @Override
    public int hashCode() {
        // Multiply and xor in this order: the bar's hash times 1000003, xor progress, times
        // 1000003 again, then xor 1231 when fromUser is true or 1237 when false; * binds before ^.
        return ((view.hashCode() * 1000003) ^ progress) * 1000003 ^ (fromUser ? 1231 : 1237);
    }
}
