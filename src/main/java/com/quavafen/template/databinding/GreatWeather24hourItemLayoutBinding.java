/*
 * Wraps the inflated 24-hour item layout, whose LinearLayout root holds a weather icon, a
 * temperature text and a time text. The inflate overloads inflate the layout detached, add it to
 * the parent when asked, then call bind. bind finds each child by id in a fixed order and either
 * builds the holder or throws naming the first missing view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatWeather24hourItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * The icon parameter precedes the container, so the argument order does not follow the field
   * order.
   */
  private GreatWeather24hourItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weatherIcon, @NonNull LinearLayout container,
      @NonNull TextView temperatureText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.temperatureText = temperatureText;
    this.timeText = timeText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeather24hourItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeather24hourItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.great_weather_24hour_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeather24hourItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is icon, temperature, time; id is reassigned before each one so the error
      // path reports exactly the view that failed.
      id = R.id.iv_weather;
      ImageView weatherIcon = rootView.findViewById(R.id.iv_weather);
      if (weatherIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout container = (LinearLayout) rootView;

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

      return new GreatWeather24hourItemLayoutBinding(container, weatherIcon, container,
          temperatureText, timeText);
    }
    // The message ends with the resource name for id, such as the time text's name when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
