/*
 * Holds typed references to the views of the weather_header_holder_layout resource, so callers use
 * fields instead of looking views up themselves. Both inflate overloads end in bind. bind looks up
 * each required id under the root in a fixed order, stops at the first id it cannot find and
 * throws with that view's resource name. Only when all eighteen lookups succeed does it build an
 * instance. An instance holds no other state: every field is final and set once by the private
 * constructor.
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

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.WeatherHeaderItemLayout;
import com.obraren.weather.view.shadow.ShadowRelativeLayout;
import com.youth.banner.Banner;

import unnamed.StringDecoder;

public final class WeatherHeaderHolderLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout, so
   * binding a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.bannerwarning as a Banner. findViewById's generic result is cast to the
   * declared type on assignment, so a view of another type under that id throws ClassCastException
   * in bind.
   */
  @NonNull
  public final Banner bannerwarning;

  @NonNull
  public final ImageView ivTextRadar;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llAqLayout;

  @NonNull
  public final LinearLayout llWeatherInfo;

  @NonNull
  public final ShadowRelativeLayout rlShadowWeatherInfo;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final MediumTextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureSymbol;

  @NonNull
  public final TextView tvWeatherBulletin;

  @NonNull
  public final TextView tvWeatherDescription;

  @NonNull
  public final TextView tvWindDirection;

  @NonNull
  public final TextView tvWindPower;

  @NonNull
  public final View viewAirQuality;

  @NonNull
  public final View viewBroadcast;

  @NonNull
  public final WeatherHeaderItemLayout whilToday;

  @NonNull
  public final WeatherHeaderItemLayout whilTomorrow;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check, so
   * each public field is non-null for the life of the binding.
   */
  private WeatherHeaderHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner bannerwarning, @NonNull ImageView ivTextRadar,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llAqLayout,
      @NonNull LinearLayout llWeatherInfo, @NonNull ShadowRelativeLayout rlShadowWeatherInfo,
      @NonNull TextView tvAirQuality, @NonNull TextView tvHumidity,
      @NonNull MediumTextView tvTemperature, @NonNull TextView tvTemperatureSymbol,
      @NonNull TextView tvWeatherBulletin, @NonNull TextView tvWeatherDescription,
      @NonNull TextView tvWindDirection, @NonNull TextView tvWindPower, @NonNull View viewAirQuality,
      @NonNull View viewBroadcast, @NonNull WeatherHeaderItemLayout whilToday,
      @NonNull WeatherHeaderItemLayout whilTomorrow) {
    this.rootView = rootView;
    this.bannerwarning = bannerwarning;
    this.ivTextRadar = ivTextRadar;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llAqLayout = llAqLayout;
    this.llWeatherInfo = llWeatherInfo;
    this.rlShadowWeatherInfo = rlShadowWeatherInfo;
    this.tvAirQuality = tvAirQuality;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvWeatherBulletin = tvWeatherBulletin;
    this.tvWeatherDescription = tvWeatherDescription;
    this.tvWindDirection = tvWindDirection;
    this.tvWindPower = tvWindPower;
    this.viewAirQuality = viewAirQuality;
    this.viewBroadcast = viewBroadcast;
    this.whilToday = whilToday;
    this.whilTomorrow = whilTomorrow;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's actual
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the returned root
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so the inflater can create layout params suited to
    // parent while returning the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.weather_header_holder_layout, parent, false);
    // Adding after inflation gives the same tree as attaching inside inflate. It also keeps root,
    // not parent, as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // The first null ends the block, so only one missing view is reported. For example, if both
    // ll_aq_layout and tv_humidity were absent, the exception would name ll_aq_layout, because its
    // lookup comes first.
    missingId: {
      id = R.id.bannerwarning;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id used twice in the tree binds whichever view is found first.
      Banner bannerwarning = rootView.findViewById(id);
      if (bannerwarning == null) {
        break missingId;
      }

      id = R.id.iv_text_radar;
      ImageView ivTextRadar = rootView.findViewById(id);
      if (ivTextRadar == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_aq_layout;
      LinearLayout llAqLayout = rootView.findViewById(id);
      if (llAqLayout == null) {
        break missingId;
      }

      id = R.id.ll_weather_info;
      LinearLayout llWeatherInfo = rootView.findViewById(id);
      if (llWeatherInfo == null) {
        break missingId;
      }

      id = R.id.rl_shadow_weather_info;
      ShadowRelativeLayout rlShadowWeatherInfo = rootView.findViewById(id);
      if (rlShadowWeatherInfo == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MediumTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = rootView.findViewById(id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      // The id keeps its capital W, so the layout must declare tv_Weather_bulletin exactly for
      // this lookup to succeed.
      id = R.id.tv_Weather_bulletin;
      TextView tvWeatherBulletin = rootView.findViewById(id);
      if (tvWeatherBulletin == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      id = R.id.tv_wind_direction;
      TextView tvWindDirection = rootView.findViewById(id);
      if (tvWindDirection == null) {
        break missingId;
      }

      id = R.id.tv_wind_power;
      TextView tvWindPower = rootView.findViewById(id);
      if (tvWindPower == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      id = R.id.view_broadcast;
      View viewBroadcast = rootView.findViewById(id);
      if (viewBroadcast == null) {
        break missingId;
      }

      id = R.id.whil_today;
      WeatherHeaderItemLayout whilToday = rootView.findViewById(id);
      if (whilToday == null) {
        break missingId;
      }

      id = R.id.whil_tomorrow;
      WeatherHeaderItemLayout whilTomorrow = rootView.findViewById(id);
      if (whilTomorrow == null) {
        break missingId;
      }

      // Reached only when all lookups returned a view. The root cast is the last check and fails
      // if the layout's top-level element is not a RelativeLayout.
      return new WeatherHeaderHolderLayoutBinding((RelativeLayout) rootView, bannerwarning,
          ivTextRadar, ivWeatherIcon, llAqLayout, llWeatherInfo, rlShadowWeatherInfo, tvAirQuality,
          tvHumidity, tvTemperature, tvTemperatureSymbol, tvWeatherBulletin, tvWeatherDescription,
          tvWindDirection, tvWindPower, viewAirQuality, viewBroadcast, whilToday, whilTomorrow);
    }
    // Turns the failed id into its full resource name in the package:type/entry form, for example
    // one ending in id/tv_humidity.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the name after the decoded prefix, so the message always ends with the
    // missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
