/*
 * Binds alarm_clock_item: a LinearLayout root holding two TextViews and a Switch, found by id in
 * bind. Either inflate overload ends in bind, which builds the binding when all three are found
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AlarmClockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockRingMessage;

  @NonNull
  public final TextView clockRingTime;

  @NonNull
  public final Switch startSwitch;

  private AlarmClockItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clockRingMessage, @NonNull TextView clockRingTime,
      @NonNull Switch startSwitch) {
    this.rootView = rootView;
    this.clockRingMessage = clockRingMessage;
    this.clockRingTime = clockRingTime;
    this.startSwitch = startSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmClockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmClockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.alarm_clock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmClockItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress. If clock_ring_time is missing, the block exits with
    // id equal to R.id.clock_ring_time and start_switch is never looked up.
    missingId: {
      id = R.id.clock_ring_message;
      TextView clockRingMessage = rootView.findViewById(id);
      if (clockRingMessage == null) {
        break missingId;
      }

      id = R.id.clock_ring_time;
      TextView clockRingTime = rootView.findViewById(id);
      if (clockRingTime == null) {
        break missingId;
      }

      id = R.id.start_switch;
      // Assigning to Switch casts the result, so a view with this id of another class throws
      // ClassCastException.
      Switch startSwitch = rootView.findViewById(id);
      if (startSwitch == null) {
        break missingId;
      }

      // Root cast to LinearLayout only after all three lookups succeed.
      return new AlarmClockItemBinding((LinearLayout) rootView, clockRingMessage, clockRingTime,
          startSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
