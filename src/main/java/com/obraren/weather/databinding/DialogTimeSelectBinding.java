/*
 * Binds the dialog_time_select layout. It holds cancel and confirm texts, a tip text of type
 * RegularTextView and two WheelView widgets. inflate creates the LinearLayout tree, bind resolves
 * all five children in a fixed order, and the constructor stores them with the root. A layout
 * missing any one of them fails at bind time, naming that child's resource.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.WheelView;

import unnamed.StringDecoder;

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * findViewById returns a generic type that is cast to the variable's type at the call, so a
   * tv_tip that is not a RegularTextView throws ClassCastException in bind.
   */
  @NonNull
  public final RegularTextView tvTip;

  @NonNull
  public final WheelView wheelviewLeft;

  @NonNull
  public final WheelView wheelviewRight;

  private DialogTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull RegularTextView tvTip,
      @NonNull WheelView wheelviewLeft, @NonNull WheelView wheelviewRight) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
    this.wheelviewLeft = wheelviewLeft;
    this.wheelviewRight = wheelviewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from its XML layout_* attributes at
    // this step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.tv_tip;
      RegularTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The wheels are checked left before right, so with both missing the exception names
      // wheelview_left. Both lookups also cast to WheelView, so a view of another type there
      // throws ClassCastException.
      id = R.id.wheelview_left;
      WheelView wheelviewLeft = rootView.findViewById(id);
      if (wheelviewLeft == null) {
        break missingId;
      }

      id = R.id.wheelview_right;
      WheelView wheelviewRight = rootView.findViewById(id);
      if (wheelviewRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // five lookups succeed.
      return new DialogTimeSelectBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvTip,
          wheelviewLeft, wheelviewRight);
    }
    // id holds the first child whose lookup returned null, because every step stores its id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
