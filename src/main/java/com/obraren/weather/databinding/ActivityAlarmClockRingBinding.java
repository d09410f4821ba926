/*
 * Wraps the activity_alarm_clock_ring layout, which, unlike the other bindings here, has no action
 * bar: it binds two TextViews and two Buttons. inflate builds the tree and calls bind. bind looks
 * up the four views in order and throws a NullPointerException naming the first one missing.
 * Otherwise it casts the root to ConstraintLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ActivityAlarmClockRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmClockLabel;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button snoozeButton;

  @NonNull
  public final TextView nowTimeText;

  /**
   * Argument order matches bind's lookups; the two Buttons share a type, so swapping closeButton
   * and snoozeButton would compile and silently exchange them.
   */
  private ActivityAlarmClockRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmClockLabel, @NonNull Button closeButton, @NonNull Button snoozeButton,
      @NonNull TextView nowTimeText) {
    this.rootView = rootView;
    this.alarmClockLabel = alarmClockLabel;
    this.closeButton = closeButton;
    this.snoozeButton = snoozeButton;
    this.nowTimeText = nowTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_clock_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockRingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      // With no action bar, the first lookup is alarm_clock_label, so a layout with none of the
      // four views reports that id.
      id = R.id.alarm_clock_label;
      TextView alarmClockLabel = rootView.findViewById(id);
      if (alarmClockLabel == null) {
        break missingId;
      }

      id = R.id.clock_close;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.clock_snooze;
      Button snoozeButton = rootView.findViewById(id);
      if (snoozeButton == null) {
        break missingId;
      }

      id = R.id.now_time;
      TextView nowTimeText = rootView.findViewById(id);
      if (nowTimeText == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the cast makes a root that is not a
      // ConstraintLayout fail with ClassCastException.
      return new ActivityAlarmClockRingBinding((ConstraintLayout) rootView, alarmClockLabel,
          closeButton, snoozeButton, nowTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If clock_snooze is missing, the label and close button were already found, now_time is never
    // searched, and the message ends in a name of the form package:id/clock_snooze.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
