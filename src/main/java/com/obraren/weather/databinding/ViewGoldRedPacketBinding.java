/*
 * Wraps a layout whose root is itself a GoldRedPacketView, so there are no children to look up.
 * inflate builds the view, and bind casts it and stores the one view under both rootView and
 * redPacketView.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.main.weather.view.GoldRedPacketView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ViewGoldRedPacketBinding implements ViewBinding {
  @NonNull
  private final GoldRedPacketView rootView;

  @NonNull
  public final GoldRedPacketView redPacketView;

  private ViewGoldRedPacketBinding(@NonNull GoldRedPacketView rootView,
      @NonNull GoldRedPacketView redPacketView) {
    this.rootView = rootView;
    this.redPacketView = redPacketView;
  }

  @Override
  @NonNull
  public GoldRedPacketView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_gold_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoldRedPacketBinding bind(@NonNull View rootView) {
    // With no findViewById call, a null root would pass both casts and be stored, so it is
    // rejected here; this message carries no resource name.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // Throws ClassCastException if the root is any other view type; both fields then refer to this
    // same object.
    GoldRedPacketView redPacketView = (GoldRedPacketView) rootView;

    return new ViewGoldRedPacketBinding((GoldRedPacketView) rootView, redPacketView);
  }
}
