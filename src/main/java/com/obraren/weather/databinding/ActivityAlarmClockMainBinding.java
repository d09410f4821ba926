/*
 * Wraps the activity_alarm_clock_main layout, binding the action bar sub-binding and a
 * SlideRecyclerView with id alarm_clock_list. inflate creates the tree and hands it to bind. bind
 * resolves the two children in order and throws a NullPointerException naming the first missing
 * one. Otherwise it casts the root to ConstraintLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.alarmclock.widget.SlideRecyclerView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ActivityAlarmClockMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final SlideRecyclerView alarmClockList;

  private ActivityAlarmClockMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull SlideRecyclerView alarmClockList) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.alarmClockList = alarmClockList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, for the
    // caller to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm_clock_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.alarm_clock_list;
      // The variable's type makes findViewById cast to SlideRecyclerView, so a plain RecyclerView
      // or other view under this id throws ClassCastException instead of reaching the null check.
      SlideRecyclerView alarmClockList = rootView.findViewById(id);
      if (alarmClockList == null) {
        break missingId;
      }

      return new ActivityAlarmClockMainBinding((ConstraintLayout) rootView, binding_actionbar,
          alarmClockList);
    }
    // With alarm_clock_list absent, id is R.id.alarm_clock_list and the message ends in a name of
    // the form package:id/alarm_clock_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
