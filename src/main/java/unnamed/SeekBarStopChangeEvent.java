package unnamed;

import android.widget.SeekBar;

import androidx.annotation.NonNull;

public final class SeekBarStopChangeEvent extends SeekBarChange {
  private final SeekBar view;

  public SeekBarStopChangeEvent(SeekBar view) {
    if (view == null) {
      throw new NullPointerException("Null view");
    }
    this.view = view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeekBarChange) {
      SeekBarChange rc = (SeekBarChange) o;
      return this.view.equals(rc.view());
    }
    return false;
  }

  @Override
  public int hashCode() {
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
