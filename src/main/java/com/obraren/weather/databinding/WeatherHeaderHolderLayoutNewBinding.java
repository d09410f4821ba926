/*
 * Holds typed references to the views of the weather_header_holder_layout_new resource, rooted in
 * a ConstraintLayout. Both inflate overloads lead to bind. bind resolves thirteen ids one after
 * another, throwing with the resource name of the first that is not found, and otherwise hands all
 * views to the private constructor. Nothing is mutable afterwards: each field is final and set
 * once.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderHolderLayoutNewBinding implements ViewBinding {
  /**
   * bind casts the root view to ConstraintLayout, so a layout with a different top-level type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextRadar;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final RecyclerView rv24List;

  /**
   * Bound as a RelativeLayout, so the view with id rv_yuce must be a RelativeLayout or a subclass
   * of it.
   */
  @NonNull
  public final RelativeLayout rvYuce;

  /**
   * Typed as android.widget.Space here, while WeatherHeaderHolderLayoutNew2Binding binds the same
   * R.id.space as a ConstraintLayout.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final MediumTextView tvTemperature;

  /**
   * Uses MediumTextView like tvTemperature, so the tv_temperature_day view must be that class or a
   * subclass.
   */
  @NonNull
  public final MediumTextView tvTemperatureDay;

  @NonNull
  public final TextView tvTemperatureSymbol;

  @NonNull
  public final TextView tvWeatherBulletin;

  @NonNull
  public final TextView tvWeatherDescription;

  @NonNull
  public final View viewAirBg;

  @NonNull
  public final View viewAirQuality;

  /**
   * Only bind invokes this, after every argument has been checked against null.
   */
  private WeatherHeaderHolderLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTextRadar, @NonNull ImageView ivWeatherIcon,
      @NonNull RecyclerView rv24List, @NonNull RelativeLayout rvYuce, @NonNull Space space,
      @NonNull TextView tvAirQuality, @NonNull MediumTextView tvTemperature,
      @NonNull MediumTextView tvTemperatureDay, @NonNull TextView tvTemperatureSymbol,
      @NonNull TextView tvWeatherBulletin, @NonNull TextView tvWeatherDescription,
      @NonNull View viewAirBg, @NonNull View viewAirQuality) {
    this.rootView = rootView;
    this.ivTextRadar = ivTextRadar;
    this.ivWeatherIcon = ivWeatherIcon;
    this.rv24List = rv24List;
    this.rvYuce = rvYuce;
    this.space = space;
    this.tvAirQuality = tvAirQuality;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureDay = tvTemperatureDay;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvWeatherBulletin = tvWeatherBulletin;
    this.tvWeatherDescription = tvWeatherDescription;
    this.viewAirBg = viewAirBg;
    this.viewAirQuality = viewAirQuality;
  }

  /**
   * Gives callers the root as a ConstraintLayout rather than the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached. No parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the call returns the inflated view rather than parent. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.weather_header_holder_layout_new, parent, false);
    // Attaching afterwards keeps the tree the same as attaching during inflation, and bind still
    // works on the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // The first null ends the block, so one missing view is reported even if several are absent.
    // For example, missing rv_24_list and view_air_bg gives an exception naming rv_24_list.
    missingId: {
      id = R.id.iv_text_radar;
      // findViewById searches the root and its whole subtree, so these views may sit at any depth
      // under the root.
      ImageView ivTextRadar = rootView.findViewById(id);
      if (ivTextRadar == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView ivWeatherIcon = rootView.findViewById(id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      id = R.id.rv_24_list;
      RecyclerView rv24List = rootView.findViewById(id);
      if (rv24List == null) {
        break missingId;
      }

      id = R.id.rv_yuce;
      RelativeLayout rvYuce = rootView.findViewById(id);
      if (rvYuce == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MediumTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_day;
      MediumTextView tvTemperatureDay = rootView.findViewById(id);
      if (tvTemperatureDay == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = rootView.findViewById(id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      // The lookup uses tv_Weather_bulletin with a capital W, and the layout id must match that
      // spelling exactly.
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

      id = R.id.view_air_bg;
      View viewAirBg = rootView.findViewById(id);
      if (viewAirBg == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast is the last thing that can
      // fail.
      return new WeatherHeaderHolderLayoutNewBinding((ConstraintLayout) rootView, ivTextRadar,
          ivWeatherIcon, rv24List, rvYuce, space, tvAirQuality, tvTemperature, tvTemperatureDay,
          tvTemperatureSymbol, tvWeatherBulletin, tvWeatherDescription, viewAirBg, viewAirQuality);
    }
    // Expands the last assigned id, the one that was not found, into its package:id/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Places the resource name after the decoded prefix, so the message always ends by naming the
    // missing view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
