/*
 * Wraps the inflated weather_info_activity layout in one object that holds direct references to
 * its widgets. Callers either inflate the layout through inflate or hand an already-inflated tree
 * to bind, and both paths end in bind. bind looks up each widget by id in a fixed order and stops
 * at the first one it cannot find. The object is built only after all twenty lookups succeed, so
 * every public field is non-null once an instance exists. A missing id ends in a
 * NullPointerException that names the id's resource.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherInfoActivityBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout there, and getRoot returns this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, built by
   * BusinessCommonActionbarLayoutBinding.bind from the view found under R.id.actionbar.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView kpa;

  @NonNull
  public final TextView sensibleTemperature;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView travelAdvice;

  @NonNull
  public final TextView uv;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final TextView weatherTime;

  @NonNull
  public final TextView windInfo;

  /**
   * These six fields are declared as plain View, so bind applies no cast to them and accepts any
   * widget class found under their ids.
   */
  @NonNull
  public final View fengliView;

  @NonNull
  public final View nengjianduView;

  @NonNull
  public final View qiyaView;

  @NonNull
  public final View shiduView;

  @NonNull
  public final View wenduView;

  @NonNull
  public final View ziwaixianView;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this constructor only
   * after every lookup has returned a view.
   */
  private WeatherInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull ImageView weatherIcon,
      @NonNull TextView humidity, @NonNull TextView kpa, @NonNull TextView sensibleTemperature,
      @NonNull TextView sunrise, @NonNull TextView sunset, @NonNull TextView temperature,
      @NonNull TextView travelAdvice, @NonNull TextView uv, @NonNull TextView visibility,
      @NonNull TextView weatherDescription, @NonNull TextView weatherTime,
      @NonNull TextView windInfo, @NonNull View fengliView, @NonNull View nengjianduView,
      @NonNull View qiyaView, @NonNull View shiduView, @NonNull View wenduView,
      @NonNull View ziwaixianView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.weatherIcon = weatherIcon;
    this.humidity = humidity;
    this.kpa = kpa;
    this.sensibleTemperature = sensibleTemperature;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.temperature = temperature;
    this.travelAdvice = travelAdvice;
    this.uv = uv;
    this.visibility = visibility;
    this.weatherDescription = weatherDescription;
    this.weatherTime = weatherTime;
    this.windInfo = windInfo;
    this.fengliView = fengliView;
    this.nengjianduView = nengjianduView;
    this.qiyaView = qiyaView;
    this.shiduView = shiduView;
    this.wenduView = wenduView;
    this.ziwaixianView = ziwaixianView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so nothing is attached and the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static WeatherInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout's own root and never the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.weather_info_activity, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherInfoActivityBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // A break leaves this labeled block and skips the return, going straight to the throw below;
    // the String named missingId further down does not clash with the label, since Java keeps
    // labels in their own namespace.
    missingId: {
      id = R.id.actionbar;
      // findViewById searches rootView and all of its descendants, and returns null when nothing
      // carries the id.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs here, before any of the remaining lookups are made.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.iv_weather_icon;
      // If a view exists under this id but is not an ImageView, the cast throws ClassCastException
      // rather than taking the null path.
      ImageView weatherIcon = (ImageView) rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView humidity = (TextView) rootView.findViewById(id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.tv_kpa;
      TextView kpa = (TextView) rootView.findViewById(id);
      if (kpa == null) {
        break missingId;
      }

      id = R.id.tv_sensible_temperature;
      TextView sensibleTemperature = (TextView) rootView.findViewById(id);
      if (sensibleTemperature == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView sunrise = (TextView) rootView.findViewById(id);
      if (sunrise == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView sunset = (TextView) rootView.findViewById(id);
      if (sunset == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView temperature = (TextView) rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_travel_advice;
      TextView travelAdvice = (TextView) rootView.findViewById(id);
      if (travelAdvice == null) {
        break missingId;
      }

      id = R.id.tv_uv;
      TextView uv = (TextView) rootView.findViewById(id);
      if (uv == null) {
        break missingId;
      }

      id = R.id.tv_visibility;
      TextView visibility = (TextView) rootView.findViewById(id);
      if (visibility == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView weatherDescription = (TextView) rootView.findViewById(id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.tv_weather_time;
      TextView weatherTime = (TextView) rootView.findViewById(id);
      if (weatherTime == null) {
        break missingId;
      }

      id = R.id.tv_wind_info;
      TextView windInfo = (TextView) rootView.findViewById(id);
      if (windInfo == null) {
        break missingId;
      }

      id = R.id.view_fengli;
      View fengliView = rootView.findViewById(id);
      if (fengliView == null) {
        break missingId;
      }

      id = R.id.view_nengjiandu;
      View nengjianduView = rootView.findViewById(id);
      if (nengjianduView == null) {
        break missingId;
      }

      id = R.id.view_qiya;
      View qiyaView = rootView.findViewById(id);
      if (qiyaView == null) {
        break missingId;
      }

      id = R.id.view_shidu;
      View shiduView = rootView.findViewById(id);
      if (shiduView == null) {
        break missingId;
      }

      id = R.id.view_wendu;
      View wenduView = rootView.findViewById(id);
      if (wenduView == null) {
        break missingId;
      }

      id = R.id.view_ziwaixian;
      View ziwaixianView = rootView.findViewById(id);
      if (ziwaixianView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new WeatherInfoActivityBinding((LinearLayout) rootView, binding_actionbar, weatherIcon,
          humidity, kpa, sensibleTemperature, sunrise, sunset, temperature, travelAdvice, uv,
          visibility, weatherDescription, weatherTime, windInfo, fengliView, nengjianduView,
          qiyaView, shiduView, wenduView, ziwaixianView);
    }
    // getResourceName returns a "package:type/entry" string. For example, if the first nine
    // lookups succeed and tv_uv is absent, id is R.id.tv_uv and the name ends in "id/tv_uv".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
