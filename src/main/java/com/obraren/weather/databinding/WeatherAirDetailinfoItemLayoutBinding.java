/*
 * Wraps one inflated air detail item so callers reach its label, its text and a plain view through
 * typed fields instead of repeated id lookups. Both inflate overloads load the layout and pass its
 * root to bind, which resolves each child by id and builds the immutable holder. bind can also be
 * called directly on a view inflated elsewhere. If a child is missing, construction stops with an
 * exception naming that id.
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

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirDetailinfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView airQualityLabel;

  @NonNull
  public final TextView airQualityText;

  @NonNull
  public final View temperatureView;

  private WeatherAirDetailinfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView airQualityLabel, @NonNull TextView airQualityText,
      @NonNull View temperatureView) {
    this.rootView = rootView;
    this.airQualityLabel = airQualityLabel;
    this.airQualityText = airQualityText;
    this.temperatureView = temperatureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAirDetailinfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirDetailinfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind has to cast, and still passing
    // parent lets parent supply the layout params. Attaching by addView afterwards keeps both
    // behaviours, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_air_detailinfo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirDetailinfoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this block therefore leaves id on
    // the first child that was not found, and the lines after the block report it.
    missingId: {
      id = R.id.tv_air_qua;
      RegularTextView airQualityLabel = rootView.findViewById(id);
      if (airQualityLabel == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = R.id.view_wendu;
      View temperatureView = rootView.findViewById(id);
      if (temperatureView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new WeatherAirDetailinfoItemLayoutBinding((ConstraintLayout) rootView, airQualityLabel,
          airQualityText, temperatureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
