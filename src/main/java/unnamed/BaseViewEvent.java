package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

/** A change event of a {@link SeekBar}: the bar it came from. */
public abstract class BaseViewEvent {
    @NonNull
    public abstract SeekBar view();
}
