/*
 * Wraps R.layout.weather_15day_item_layout, whose root must be a RelativeLayout, and exposes
 * thirteen children as final fields: two FifTemperatureView lines with their container, paired max
 * and min icons and weather labels, day and night temperatures, and text views for date, week,
 * wind and air quality. The inflate overloads create the tree and hand it to bind, which can also
 * take a tree inflated elsewhere. bind resolves the ids one by one in declaration order and
 * constructs the holder only when all thirteen lookups succeed; the first failure ends the search
 * and throws NullPointerException naming that id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.FifTemperatureView;

import unnamed.StringDecoder;

public final class Weather15dayItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the layout resource must declare this id on a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout flTemperatureLineLayout;

  @NonNull
  public final ImageView ivMaxWeatherIcon;

  @NonNull
  public final ImageView ivMinWeatherIcon;

  @NonNull
  public final FifTemperatureView maxTempLineView;

  @NonNull
  public final FifTemperatureView minTempLineView;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final CustomFontTextView tvDayTemp;

  @NonNull
  public final RegularTextView tvMaxWeather;

  @NonNull
  public final RegularTextView tvMinWeather;

  @NonNull
  public final CustomFontTextView tvNightTemp;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWind;

  /**
   * Private, so the only way to obtain an instance is bind, which has already verified that none
   * of these arguments is null.
   */
  private Weather15dayItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flTemperatureLineLayout, @NonNull ImageView ivMaxWeatherIcon,
      @NonNull ImageView ivMinWeatherIcon, @NonNull FifTemperatureView maxTempLineView,
      @NonNull FifTemperatureView minTempLineView, @NonNull TextView tvAirQuality,
      @NonNull TextView tvDate, @NonNull CustomFontTextView tvDayTemp,
      @NonNull RegularTextView tvMaxWeather, @NonNull RegularTextView tvMinWeather,
      @NonNull CustomFontTextView tvNightTemp, @NonNull TextView tvWeek, @NonNull TextView tvWind) {
    this.rootView = rootView;
    this.flTemperatureLineLayout = flTemperatureLineLayout;
    this.ivMaxWeatherIcon = ivMaxWeatherIcon;
    this.ivMinWeatherIcon = ivMinWeatherIcon;
    this.maxTempLineView = maxTempLineView;
    this.minTempLineView = minTempLineView;
    this.tvAirQuality = tvAirQuality;
    this.tvDate = tvDate;
    this.tvDayTemp = tvDayTemp;
    this.tvMaxWeather = tvMaxWeather;
    this.tvMinWeather = tvMinWeather;
    this.tvNightTemp = tvNightTemp;
    this.tvWeek = tvWeek;
    this.tvWind = tvWind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather15dayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15dayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than parent, while parent
    // still supplies layout params; attaching is then done explicitly, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_15day_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15dayItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this block to the shared throw below, so
    // only one id is ever reported; with several absent, the earliest in this sequence wins, for
    // instance a layout lacking both tv_date and tv_wind reports tv_date.
    missingId: {
      LinearLayout flTemperatureLineLayout = rootView.findViewById(R.id.fl_temperature_line_layout);
      if (flTemperatureLineLayout == null) {
        id = R.id.fl_temperature_line_layout;
        break missingId;
      }

      ImageView ivMaxWeatherIcon = rootView.findViewById(R.id.iv_max_weather_icon);
      if (ivMaxWeatherIcon == null) {
        id = R.id.iv_max_weather_icon;
        break missingId;
      }

      ImageView ivMinWeatherIcon = rootView.findViewById(R.id.iv_min_weather_icon);
      if (ivMinWeatherIcon == null) {
        id = R.id.iv_min_weather_icon;
        break missingId;
      }

      // The max and min temperature lines are both FifTemperatureView but are looked up under
      // separate ids, so swapping the ids in the layout would swap the fields without any error.
      FifTemperatureView maxTempLineView = rootView.findViewById(R.id.max_temp_line_view);
      if (maxTempLineView == null) {
        id = R.id.max_temp_line_view;
        break missingId;
      }

      FifTemperatureView minTempLineView = rootView.findViewById(R.id.min_temp_line_view);
      if (minTempLineView == null) {
        id = R.id.min_temp_line_view;
        break missingId;
      }

      TextView tvAirQuality = rootView.findViewById(R.id.tv_air_quality);
      if (tvAirQuality == null) {
        id = R.id.tv_air_quality;
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      CustomFontTextView tvDayTemp = rootView.findViewById(R.id.tv_day_temp);
      if (tvDayTemp == null) {
        id = R.id.tv_day_temp;
        break missingId;
      }

      RegularTextView tvMaxWeather = rootView.findViewById(R.id.tv_max_weather);
      if (tvMaxWeather == null) {
        id = R.id.tv_max_weather;
        break missingId;
      }

      RegularTextView tvMinWeather = rootView.findViewById(R.id.tv_min_weather);
      if (tvMinWeather == null) {
        id = R.id.tv_min_weather;
        break missingId;
      }

      CustomFontTextView tvNightTemp = rootView.findViewById(R.id.tv_night_temp);
      if (tvNightTemp == null) {
        id = R.id.tv_night_temp;
        break missingId;
      }

      TextView tvWeek = rootView.findViewById(R.id.tv_week);
      if (tvWeek == null) {
        id = R.id.tv_week;
        break missingId;
      }

      TextView tvWind = rootView.findViewById(R.id.tv_wind);
      if (tvWind == null) {
        id = R.id.tv_wind;
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type fails here with
      // ClassCastException.
      return new Weather15dayItemLayoutBinding((RelativeLayout) rootView, flTemperatureLineLayout,
          ivMaxWeatherIcon, ivMinWeatherIcon, maxTempLineView, minTempLineView, tvAirQuality,
          tvDate, tvDayTemp, tvMaxWeather, tvMinWeather, tvNightTemp, tvWeek, tvWind);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which is appended to
    // the decoded string so the exception message names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
