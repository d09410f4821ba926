/*
 * Binds the rank holder row: a LinearLayout root containing a top layout and its text. inflate
 * loads the layout and calls bind. bind finds both children by id and returns them with the root,
 * or throws a NullPointerException naming the first id it could not find.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirQualityItemRankHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView topText;

  private WeatherAirQualityItemRankHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull TextView topText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAirQualityItemRankHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityItemRankHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root. It is then added to
    // parent only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.weather_air_quality_item_rank_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityItemRankHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_top_layout is checked before tv_top. If both are absent, only ll_top_layout is
      // reported.
      id = R.id.ll_top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; a different root type raises a ClassCastException
      // here instead of the missing-id error.
      return new WeatherAirQualityItemRankHolderBinding((LinearLayout) rootView, topLayout,
          topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
