/*
 * Immutable event holding one non-null seek bar; equality, hash and text form all come from that
 * bar alone.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

public final class AutoValue_SeekBarStopChangeEvent extends SeekBarStopChangeEvent {
  private final SeekBar view;

  public AutoValue_SeekBarStopChangeEvent(SeekBar view) {
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
  }

  @Override
  public boolean equals(Object o) {
    // The same object is equal at once; otherwise any SeekBarStopChangeEvent with an equal bar
    // matches.
    if (o == this) {
      return true;
    }
    if (o instanceof SeekBarStopChangeEvent) {
      SeekBarStopChangeEvent rc = (SeekBarStopChangeEvent) o;
      return this.view.equals(rc.view());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 1 times 1000003, xor the bar's hash, which gives the same value as 1000003 ^ hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= view.hashCode();
    return h$;
  }

  @Override
  @NonNull
  public SeekBar view() {
    return view;
  }

  @Override
  public String toString() {
    return "SeekBarStopChangeEvent{"
            + "view=" + view +
            "}";
  }

}
