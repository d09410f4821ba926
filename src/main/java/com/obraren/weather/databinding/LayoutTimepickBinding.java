/*
 * Binds a layout with six WheelView fields named year, month, day, hour, min and second, plus an
 * ImageView, a LinearLayout container and four TextViews. Each inflate overload reads the layout
 * and hands the root to bind. bind resolves all twelve children by id and calls the private
 * constructor only when every one is present; otherwise it throws with the name of the first
 * missing id. The fields are public and final, so callers use the widgets directly for the
 * lifetime of the binding.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutTimepickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Like every WheelView field here, this is found by id in bind and is never null once a binding
   * exists.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * LinearLayout found by R.id.timepicker. It is a child of the root ConstraintLayout, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvSolor;

  @NonNull
  public final WheelView year;

  /**
   * Takes thirteen parameters in the order bind passes them. Swapping two of the same type, such
   * as two WheelViews, would still compile but would wire the wrong view to a field.
   */
  private LayoutTimepickBinding(@NonNull ConstraintLayout root, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull ImageView ivBg, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvLunar,
      @NonNull TextView tvSolor, @NonNull WheelView year) {
    this.root = root;
    this.day = day;
    this.hour = hour;
    this.ivBg = ivBg;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvLunar = tvLunar;
    this.tvSolor = tvSolor;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTimepickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimepickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_timepick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimepickBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Ids are checked in alphabetical order, not column order: day first and year last. If both
    // R.id.min and R.id.year were absent, the exception would name min, because the break happens
    // at the first failure.
    missingId: {
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      TextView tvLunar = rootView.findViewById(id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_solor;
      TextView tvSolor = rootView.findViewById(id);
      if (tvSolor == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws a ClassCastException after all
      // twelve lookups have succeeded.
      return new LayoutTimepickBinding((ConstraintLayout) rootView, day, hour, ivBg, min, month,
          second, timepicker, tvCancel, tvConfirm, tvLunar, tvSolor, year);
    }
    // The qualified name of the last id tried is appended to the message, so the error points at
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
