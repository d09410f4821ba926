/*
 * Binds the activity_weather_day_layout resource, whose root must be a ConstraintLayout and whose
 * children are not exposed. Both inflate overloads end in bind, which only checks the root for
 * null and wraps it.
 */
package com.lorvaria.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.notification.R;

import unnamed.StringDecoder;

public final class ActivityWeatherDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWeatherDayLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters only; attaching
    // is done by hand below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherDayLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root of any other type throws ClassCastException here.
    return new ActivityWeatherDayLayoutBinding((ConstraintLayout) rootView);
  }
}
