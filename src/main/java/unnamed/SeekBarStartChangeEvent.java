/*
 * An immutable event that carries the SeekBar it came from. AutoValue generates the concrete
 * class, which has value-based equals and hashCode.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SeekBarStartChangeEvent extends BaseViewEvent {
  /** Create a view event for {@link SeekBar} bar. */
  @CheckResult @NonNull public static SeekBarStartChangeEvent create(@NonNull SeekBar view) {
    // AutoValue_SeekBarStartChangeEvent is the subclass AutoValue generates.
    return new AutoValue_SeekBarStartChangeEvent(view);
  }
}
