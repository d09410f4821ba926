/*
 * Binds the dialog_warning_tips layout. It exposes a type icon, button, description and title
 * texts, and a LinearLayout background, all under a ConstraintLayout root. inflate builds the tree
 * and passes its root to bind. bind checks the five children in order and builds the holder only
 * if all are found.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogWarningTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTipsType;

  @NonNull
  public final TextView tvTipsBtn;

  @NonNull
  public final TextView tvTipsDescribe;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * DialogStartLocationBinding binds the same R.id.view_bg as a plain View. Here the lookup is
   * cast to LinearLayout, so in this layout view_bg must be a LinearLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout viewBg;

  private DialogWarningTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTipsType, @NonNull TextView tvTipsBtn, @NonNull TextView tvTipsDescribe,
      @NonNull TextView tvTipsTitle, @NonNull LinearLayout viewBg) {
    this.rootView = rootView;
    this.ivTipsType = ivTipsType;
    this.tvTipsBtn = tvTipsBtn;
    this.tvTipsDescribe = tvTipsDescribe;
    this.tvTipsTitle = tvTipsTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root element are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a null parent combined with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_warning_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningTipsBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, with tv_tips_describe and
      // tv_tips_title both missing, the break happens at tv_tips_describe and the message names
      // it.
      id = R.id.iv_tips_type;
      ImageView ivTipsType = rootView.findViewById(id);
      if (ivTipsType == null) {
        break missingId;
      }

      id = R.id.tv_tips_btn;
      TextView tvTipsBtn = rootView.findViewById(id);
      if (tvTipsBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips_describe;
      TextView tvTipsDescribe = rootView.findViewById(id);
      if (tvTipsDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      LinearLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown after
      // every child was found.
      return new DialogWarningTipsBinding((ConstraintLayout) rootView, ivTipsType, tvTipsBtn,
          tvTipsDescribe, tvTipsTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
