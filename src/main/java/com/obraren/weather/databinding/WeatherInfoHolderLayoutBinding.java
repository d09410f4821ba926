/*
 * Binds the weather_info_holder_layout tree to four typed fields: an icon, a temperature view in a
 * custom font class, and two descriptions. inflate always ends in bind. bind checks each id in
 * turn and builds the object only when all four are present. If an id is missing, it throws a
 * NullPointerException naming that id's resource.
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

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherInfoHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * The view is looked up and cast as CustomFontTextView, so a plain TextView under tv_temperature
   * fails the cast.
   */
  @NonNull
  public final CustomFontTextView temperature;

  @NonNull
  public final TextView airDescription;

  @NonNull
  public final TextView weatherDescription;

  private WeatherInfoHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weatherIcon, @NonNull CustomFontTextView temperature,
      @NonNull TextView airDescription, @NonNull TextView weatherDescription) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.temperature = temperature;
    this.airDescription = airDescription;
    this.weatherDescription = weatherDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so this call returns the layout root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.weather_info_holder_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherInfoHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing id behind
    // for the message.
    missingId: {
      id = R.id.iv_weather_icon;
      ImageView weatherIcon = (ImageView) rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      CustomFontTextView temperature = (CustomFontTextView) rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_air_description;
      TextView airDescription = (TextView) rootView.findViewById(id);
      if (airDescription == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView weatherDescription = (TextView) rootView.findViewById(id);
      if (weatherDescription == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a LinearLayout or the cast
      // throws.
      return new WeatherInfoHolderLayoutBinding((LinearLayout) rootView, weatherIcon, temperature,
          airDescription, weatherDescription);
    }
    // For example, if tv_weather_air_description is absent, the first two lookups pass and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
