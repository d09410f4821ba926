/*
 * Holds typed references to the eleven child views of the
 * great_city_realtime_weather_inde_holder_layout layout, rooted at a LinearLayout. The inflate
 * overloads create the view tree and hand it to bind. bind looks up each child by id in a fixed
 * order and builds the instance only when every lookup succeeds. Field names do not always match
 * the ids: weatherIcon is found under imageView15, and four fields take their ids from R classes
 * of other packages. The public final fields are how callers reach the views once bound.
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

public final class GreatCityRealtimeWeatherIndeHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Despite its name this field holds a TextView, as does imageView8.
   */
  @NonNull
  public final TextView imageView7;

  @NonNull
  public final TextView imageView8;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView sunrise;

  @NonNull
  public final TextView sunset;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView wet;

  @NonNull
  public final TextView windSpeed;

  private GreatCityRealtimeWeatherIndeHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weatherIcon, @NonNull TextView imageView7, @NonNull TextView imageView8,
      @NonNull TextView textView12, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView sunrise, @NonNull TextView sunset, @NonNull TextView visibility,
      @NonNull TextView wet, @NonNull TextView windSpeed) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.textView12 = textView12;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.sunrise = sunrise;
    this.sunset = sunset;
    this.visibility = visibility;
    this.wet = wet;
    this.windSpeed = windSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatCityRealtimeWeatherIndeHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatCityRealtimeWeatherIndeHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the inflater from attaching the
    // view, and addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.great_city_realtime_weather_inde_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatCityRealtimeWeatherIndeHolderLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labeled block
    // it names the first child that was missing. For example, if tv_sunset is absent, id holds
    // that id and the visibility, wet and windSpeed lookups never run.
    int id;
    missingId: {
      id = R.id.imageView15;
      ImageView weatherIcon = rootView.findViewById(R.id.imageView15);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.imageView7;
      TextView imageView7 = rootView.findViewById(R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      TextView imageView8 = rootView.findViewById(R.id.imageView8);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(R.id.textView12);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(R.id.textView14);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(R.id.textView15);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView sunrise = rootView.findViewById(R.id.tv_sunrise);
      if (sunrise == null) {
        break missingId;
      }

      // This id and the next three come from R classes of other packages. findViewById matches on
      // the int id alone, so the layout's views must carry these exact ids for the lookups to
      // succeed.
      id = com.lorvaria.notification.R.id.tv_sunset;
      TextView sunset = rootView.findViewById(com.lorvaria.notification.R.id.tv_sunset);
      if (sunset == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.tv_visibility;
      TextView visibility = rootView.findViewById(com.lorvaria.notification.R.id.tv_visibility);
      if (visibility == null) {
        break missingId;
      }

      id = com.dissemandroid.server.ctsexceed.R.id.tv_wet;
      TextView wet = rootView.findViewById(com.dissemandroid.server.ctsexceed.R.id.tv_wet);
      if (wet == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.tv_wind_speed;
      TextView windSpeed = rootView.findViewById(com.lorvaria.notification.R.id.tv_wind_speed);
      if (windSpeed == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new GreatCityRealtimeWeatherIndeHolderLayoutBinding((LinearLayout) rootView,
          weatherIcon, imageView7, imageView8, textView12, textView14, textView15, sunrise, sunset,
          visibility, wet, windSpeed);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
