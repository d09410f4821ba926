/*
 * Binds the great_city_weather_15day_linear_item_layout layout, whose ConstraintLayout root
 * carries an icon and temperature, time and description texts. bind looks up the four children by
 * id in order and throws on the first missing one; inflate builds the tree and delegates to bind.
 * The rootLayout field is the root itself rather than a found child, so getRoot() and rootLayout
 * return the same object.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatCityWeather15dayLinearItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weatherDescriptionText;

  private GreatCityWeather15dayLinearItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView weatherIcon, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView temperatureText, @NonNull TextView timeText,
      @NonNull TextView weatherDescriptionText) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.rootLayout = rootLayout;
    this.temperatureText = temperatureText;
    this.timeText = timeText;
    this.weatherDescriptionText = weatherDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatCityWeather15dayLinearItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatCityWeather15dayLinearItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens through addView, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.great_city_weather_15day_linear_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatCityWeather15dayLinearItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the code below, with id set to the lookup that failed. For
    // instance, a missing tv_time leaves id at R.id.tv_time and skips the tv_weather_description
    // lookup.
    missingId: {
      id = R.id.iv_weather;
      ImageView weatherIcon = rootView.findViewById(R.id.iv_weather);
      if (weatherIcon == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so id is not updated and this step can
      // never be the one reported missing. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_temperature;
      TextView temperatureText = rootView.findViewById(R.id.tv_temperature);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(R.id.tv_time);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView weatherDescriptionText = rootView.findViewById(R.id.tv_weather_description);
      if (weatherDescriptionText == null) {
        break missingId;
      }

      return new GreatCityWeather15dayLinearItemLayoutBinding((ConstraintLayout) rootView,
          weatherIcon, rootLayout, temperatureText, timeText, weatherDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
