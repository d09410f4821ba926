/*
 * Provides typed access to the layout_dialog_got_red_packet layout: a ConstraintLayout root and
 * five children, three held as plain Views and two as TextViews. inflate builds the tree and
 * passes its root to bind. bind checks the five ids in order and constructs the holder only when
 * all are found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutDialogGotRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View fields expose only View methods, so callers that need a specific subclass must
   * cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View coinView;

  private LayoutDialogGotRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull View loadingMask, @NonNull TextView tipText,
      @NonNull TextView titleText, @NonNull View coinView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.loadingMask = loadingMask;
    this.tipText = tipText;
    this.titleText = titleText;
    this.coinView = coinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGotRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGotRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_got_red_packet, parent, false);
    // Requires a non-null parent when true. Attaching by hand keeps the inflated root as the value
    // passed to bind, whereas inflating with attach true would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGotRedPacketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The order is ldgrp_line, loading_mask, tv_tip, tv_title, view_coin. For example, if only
    // tv_title and view_coin are absent, tv_title is reported.
    missingId: {
      View lineView = rootView.findViewById(R.id.ldgrp_line);
      if (lineView == null) {
        id = R.id.ldgrp_line;
        break missingId;
      }

      View loadingMask = rootView.findViewById(R.id.loading_mask);
      if (loadingMask == null) {
        id = R.id.loading_mask;
        break missingId;
      }

      TextView tipText = rootView.findViewById(R.id.tv_tip);
      if (tipText == null) {
        id = R.id.tv_tip;
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        id = R.id.tv_title;
        break missingId;
      }

      View coinView = rootView.findViewById(R.id.view_coin);
      if (coinView == null) {
        id = R.id.view_coin;
        break missingId;
      }

      return new LayoutDialogGotRedPacketBinding((ConstraintLayout) rootView, lineView, loadingMask,
          tipText, titleText, coinView);
    }
    // Reached only after a break, so id always holds the resource id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
