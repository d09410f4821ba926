package unnamed;

import android.widget.SeekBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Event for a {@link SeekBar}.
 * <p>
 * Note: Created by factory method {@link #create(SeekBar)}.
 * Instances hold a strong reference to the {@link SeekBar}.
 */
@AutoValue
public abstract class SeekBarStopChangeEvent extends BaseViewEvent {
    @CheckResult @NonNull
    public static SeekBarStopChangeEvent create(@NonNull SeekBar view) {
        // The generated constructor takes only the view, so two events for the same SeekBar
        // compare equal.
        return new AutoValue_SeekBarStopChangeEvent(view);
    }
}
