/*
 * Wraps the inflated indicator holder layout, whose LinearLayout root is itself the indicator
 * container. The inflate overloads inflate detached, optionally add to the parent, and call bind,
 * which does no child lookup and only casts the root.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatWeatherIndicatorHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout indicatorLayout;

  private GreatWeatherIndicatorHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeatherIndicatorHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherIndicatorHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.great_weather_indicator_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherIndicatorHolderLayoutBinding bind(@NonNull View rootView) {
    // A null root throws here, and the message carries no resource name because no id was looked
    // up.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    LinearLayout indicatorLayout = (LinearLayout) rootView;

    return new GreatWeatherIndicatorHolderLayoutBinding(indicatorLayout, indicatorLayout);
  }
}
