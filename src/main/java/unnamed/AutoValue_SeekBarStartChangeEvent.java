/*
 * Immutable event holding one non-null seek bar; two events are equal when their bars are equal,
 * checked through view() of any SeekBarStartChangeEvent.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

/** Value implementation of {@link SeekBarStartChangeEvent}: equal when made for the same bar. */
final class AutoValue_SeekBarStartChangeEvent extends SeekBarStartChangeEvent {
    private final SeekBar view;

    AutoValue_SeekBarStartChangeEvent(SeekBar view) {
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
    }

    @Override
    @NonNull
    public SeekBar view() {
        return view;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SeekBarStartChangeEvent && view.equals(((SeekBarStartChangeEvent) o).view());
    }

    @Override
    public int hashCode() {
        // 1000003 xor the bar's hash, so equal bars give equal hashes.
        return 1000003 ^ view.hashCode();
    }
}
