/*
 * Wraps the dialog_network_failed layout. inflate creates the LinearLayout tree and hands it to
 * bind. bind locates the close icon and the retry text by id and keeps them together with the
 * root. A layout lacking either child fails inside bind, not later when a field is used.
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
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogNetworkFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvRetry;

  private DialogNetworkFailedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_* attributes from the XML are not applied at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent only shapes the root's layout params.
    // addView does the attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_network_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkFailedBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If iv_dialogClose is absent, the block exits with id still set to it. tv_retry is then
      // never looked up, and the exception names the close icon.
      id = R.id.iv_dialogClose;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNetworkFailedBinding((LinearLayout) rootView, ivDialogClose, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
