/*
 * Wraps the activity_alarm_clock_manage layout, binding the action bar sub-binding plus eleven
 * widgets: a TimePicker, a CheckBox, two Buttons, three RelativeLayouts and four TextViews.
 * inflate builds the tree and calls bind. bind looks the twelve children up in a fixed order and
 * throws a NullPointerException naming the first one not found. Otherwise it casts the root to
 * ConstraintLayout and fills every final field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ActivityAlarmClockManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final CheckBox vibrateCheckBox;

  @NonNull
  public final RelativeLayout ringMusicLayout;

  @NonNull
  public final TextView ringMusicText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView nextRingTimeText;

  @NonNull
  public final RelativeLayout repeatLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  /**
   * Parameters follow bind's lookup order; since many share a type, swapping two same-typed
   * arguments, such as two TextViews or the two Buttons, would still compile but bind the wrong
   * views.
   */
  private ActivityAlarmClockManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull TextView repeatText,
      @NonNull CheckBox vibrateCheckBox, @NonNull RelativeLayout ringMusicLayout,
      @NonNull TextView ringMusicText, @NonNull TextView tagText,
      @NonNull RelativeLayout tagLayout, @NonNull TimePicker timePicker,
      @NonNull TextView nextRingTimeText, @NonNull RelativeLayout repeatLayout,
      @NonNull Button cancelButton, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.repeatText = repeatText;
    this.vibrateCheckBox = vibrateCheckBox;
    this.ringMusicLayout = ringMusicLayout;
    this.ringMusicText = ringMusicText;
    this.tagText = tagText;
    this.tagLayout = tagLayout;
    this.timePicker = timePicker;
    this.nextRingTimeText = nextRingTimeText;
    this.repeatLayout = repeatLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater derive layout params from it and
    // keeps the inflated root as the return value, which bind needs.
    View root = inflater.inflate(R.layout.activity_alarm_clock_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockManageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      // Lookups run in the order written below and the first absent id decides the error, so with
      // both clock_tag and setting_save missing the message names clock_tag.
      id = R.id.alarm_clock_setting_repeat;
      TextView repeatText = rootView.findViewById(id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.clock_is_vibrated;
      CheckBox vibrateCheckBox = rootView.findViewById(id);
      if (vibrateCheckBox == null) {
        break missingId;
      }

      id = R.id.clock_ring_music;
      RelativeLayout ringMusicLayout = rootView.findViewById(id);
      if (ringMusicLayout == null) {
        break missingId;
      }

      // clock_ring_music and clock_setting_ring_music are separate ids: the first must be a
      // RelativeLayout and the second a TextView, each enforced by the cast findViewById makes for
      // its variable.
      id = R.id.clock_setting_ring_music;
      TextView ringMusicText = rootView.findViewById(id);
      if (ringMusicText == null) {
        break missingId;
      }

      id = R.id.clock_setting_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.clock_tag;
      RelativeLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // A view under clock_time_picker that is not a TimePicker throws ClassCastException here,
      // before the null check.
      id = R.id.clock_time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.next_ring_time;
      TextView nextRingTimeText = rootView.findViewById(id);
      if (nextRingTimeText == null) {
        break missingId;
      }

      id = R.id.ring_repeat;
      RelativeLayout repeatLayout = rootView.findViewById(id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.setting_cancel;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.setting_save;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a wrong
      // root type surfaces last, as a ClassCastException.
      return new ActivityAlarmClockManageBinding((ConstraintLayout) rootView, binding_actionbar,
          repeatText, vibrateCheckBox, ringMusicLayout, ringMusicText, tagText, tagLayout,
          timePicker, nextRingTimeText, repeatLayout, cancelButton, saveButton);
    }
    // For instance, if setting_cancel is absent, id equals R.id.setting_cancel, setting_save is
    // never searched, and the appended name has the form package:id/setting_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
