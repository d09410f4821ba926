/*
 * AutoValue event recording a SeekBar, its new progress and whether the user caused the change;
 * create returns the generated AutoValue_SeekBarProgressEvent.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SeekBarProgressEvent extends BaseViewEvent {
    @CheckResult
    @NonNull
    public static SeekBarProgressEvent create(@NonNull SeekBar view, int progress, boolean fromUser) {
        return new AutoValue_SeekBarProgressEvent(view, progress, fromUser);
    }

    public abstract int progress();

    public abstract boolean fromUser();
}
