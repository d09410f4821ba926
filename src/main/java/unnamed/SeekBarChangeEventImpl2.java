package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

/** Value implementation of {@link SeekBarChangeEvent}: equal when made for the same bar. */
final class SeekBarChangeEventImpl2 extends SeekBarChangeEvent {
    private final SeekBar view;

    SeekBarChangeEventImpl2(SeekBar view) {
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
        return o instanceof SeekBarChangeEvent && view.equals(((SeekBarChangeEvent) o).view());
    }

    @Override
    public int hashCode() {
        return 1000003 ^ view.hashCode();
    }
}
