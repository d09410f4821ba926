/*
 * Binds one weather_24hour_item_layout row, with a LinearLayout root, to ten child views: icon,
 * Lottie animation, FifTemperatureViewNew, TimeLineView, air AQI, day temperature and weather
 * texts, two wind texts and a background view. inflate builds the tree and passes it to bind. bind
 * looks up the ids in field order and either builds the instance with all ten references or throws
 * with the name of the first id it cannot find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.FifTemperatureViewNew;
import com.obraren.weather.view.TimeLineView;

import unnamed.StringDecoder;

public final class Weather24hourItemLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FifTemperatureViewNew temperatureLineView;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final TextView airAqiText;

  @NonNull
  public final CustomFontTextView dayTempText;

  @NonNull
  public final TextView dayWeatherText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final TextView windSpeedText;

  /**
   * Typed as a plain View, so bind accepts any view type for view_bg without a cast.
   */
  @NonNull
  public final View backgroundView;

  private Weather24hourItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LottieAnimationView animationView,
      @NonNull FifTemperatureViewNew temperatureLineView, @NonNull TimeLineView timeLineView,
      @NonNull TextView airAqiText, @NonNull CustomFontTextView dayTempText,
      @NonNull TextView dayWeatherText, @NonNull TextView windText,
      @NonNull TextView windSpeedText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.animationView = animationView;
    this.temperatureLineView = temperatureLineView;
    this.timeLineView = timeLineView;
    this.airAqiText = airAqiText;
    this.dayTempText = dayTempText;
    this.dayWeatherText = dayWeatherText;
    this.windText = windText;
    this.windSpeedText = windSpeedText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather24hourItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather24hourItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and the next line
    // attaches manually, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_24hour_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather24hourItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If every view up to tv_day_temp is found but
    // tv_day_weather is missing, id is R.id.tv_day_weather when the block is left, so the message
    // names it and the three later ids are never searched.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.lottie_anim_view;
      // A null result casts without error and reaches the null check, but a view with this id that
      // is not a LottieAnimationView throws ClassCastException. The same holds for the
      // FifTemperatureViewNew, TimeLineView and CustomFontTextView lookups below.
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.temp_line_view;
      FifTemperatureViewNew temperatureLineView = (FifTemperatureViewNew) rootView.findViewById(id);
      if (temperatureLineView == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      TimeLineView timeLineView = (TimeLineView) rootView.findViewById(id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi;
      TextView airAqiText = (TextView) rootView.findViewById(id);
      if (airAqiText == null) {
        break missingId;
      }

      id = R.id.tv_day_temp;
      CustomFontTextView dayTempText = (CustomFontTextView) rootView.findViewById(id);
      if (dayTempText == null) {
        break missingId;
      }

      id = R.id.tv_day_weather;
      TextView dayWeatherText = (TextView) rootView.findViewById(id);
      if (dayWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView windText = (TextView) rootView.findViewById(id);
      if (windText == null) {
        break missingId;
      }

      id = R.id.tv_wind_speed;
      TextView windSpeedText = (TextView) rootView.findViewById(id);
      if (windSpeedText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new Weather24hourItemLayoutBinding((LinearLayout) rootView, iconImage, animationView,
          temperatureLineView, timeLineView, airAqiText, dayTempText, dayWeatherText, windText,
          windSpeedText, backgroundView);
    }
    // getResourceName converts the numeric id into its full resource name for the message; it is
    // reached only after a failed lookup, so a complete layout never queries Resources here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
