/*
 * Binds the layout_calendar_got_red_packet layout, a ConstraintLayout root holding a Lottie
 * animation view, two TextViews and an ImageView. The root is exposed twice: through getRoot and
 * as the contentLayout field, which is the same object. inflate creates the tree, and bind looks
 * up the four children by id, throwing on the first one that is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutCalendarGotRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView coinAnimation;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tipText;

  private LayoutCalendarGotRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView coinAnimation, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.coinAnimation = coinAnimation;
    this.countText = countText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarGotRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarGotRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_calendar_got_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarGotRedPacketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // Lookups run in the order coin, count, icon, tip, and the first null decides the reported
      // id. For example, a layout missing both cgrp_count and cgrp_tip reports cgrp_count.
      LottieAnimationView coinAnimation = rootView.findViewById(R.id.cgrp_coin);
      if (coinAnimation == null) {
        id = R.id.cgrp_coin;
        break missingId;
      }

      TextView countText = rootView.findViewById(R.id.cgrp_count);
      if (countText == null) {
        id = R.id.cgrp_count;
        break missingId;
      }

      ImageView iconImage = rootView.findViewById(R.id.cgrp_icon);
      if (iconImage == null) {
        id = R.id.cgrp_icon;
        break missingId;
      }

      // No lookup is done here: the root is cast and reused, so contentLayout can never trigger
      // the missing-view branch. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      TextView tipText = rootView.findViewById(R.id.cgrp_tip);
      if (tipText == null) {
        id = R.id.cgrp_tip;
        break missingId;
      }

      return new LayoutCalendarGotRedPacketBinding((ConstraintLayout) rootView, coinAnimation,
          countText, iconImage, contentLayout, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
