/*
 * Binds the newer header layout's four text views to typed fields: air quality, date, a
 * custom-font temperature and the weather description. Both inflate overloads create the layout
 * and pass the root to bind, which can also wrap a root inflated elsewhere. bind searches the ids
 * in a fixed order and stops at the first missing one, which it reports by resource name in a
 * NullPointerException.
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

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderItemNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airQuality;

  @NonNull
  public final TextView date;

  @NonNull
  public final CustomFontTextView temperature;

  @NonNull
  public final TextView weatherDescription;

  /**
   * Private; bind is the only path here that builds an instance, and only after all four lookups
   * have returned non-null.
   */
  private WeatherHeaderItemNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airQuality, @NonNull TextView date,
      @NonNull CustomFontTextView temperature, @NonNull TextView weatherDescription) {
    this.rootView = rootView;
    this.airQuality = airQuality;
    this.date = date;
    this.temperature = temperature;
    this.weatherDescription = weatherDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderItemNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; the root is attached by the
    // explicit addView, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.weather_header_item_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderItemNewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup; for example, a missing tv_temperature skips the
    // description lookup, and the message names tv_temperature.
    missingId: {
      id = R.id.tv_air_quality;
      TextView airQuality = rootView.findViewById(id);
      if (airQuality == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      // The result is cast to CustomFontTextView on assignment, so a plain TextView under this id
      // throws ClassCastException rather than being reported as missing.
      CustomFontTextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView weatherDescription = rootView.findViewById(id);
      if (weatherDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every lookup has already
      // passed.
      return new WeatherHeaderItemNewLayoutBinding((ConstraintLayout) rootView, airQuality, date,
          temperature, weatherDescription);
    }
    // Only the break path reaches this line; the resource name for the failed id is appended to
    // the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
