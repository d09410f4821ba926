/*
 * Wraps the view tree of R.layout.weather_15_info_item_layout, whose root must be a
 * ConstraintLayout, and exposes six children as final fields: a weather icon, a header
 * LinearLayout, a RecyclerView, a CustomFontTextView for the temperature and two TextViews for
 * descriptions. The inflate overloads create the tree and hand it to bind, which can also take a
 * tree inflated elsewhere. bind finds each child by id in a fixed order and constructs the holder
 * only when all six are present; the first one it cannot find stops the search and raises
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather15InfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomFontTextView tvTemperature;

  @NonNull
  public final TextView tvWeatherAirDescription;

  @NonNull
  public final TextView tvWeatherDescription;

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private Weather15InfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWeatherIcon, @NonNull LinearLayout llHeader,
      @NonNull RecyclerView rvList, @NonNull CustomFontTextView tvTemperature,
      @NonNull TextView tvWeatherAirDescription, @NonNull TextView tvWeatherDescription) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.llHeader = llHeader;
    this.rvList = rvList;
    this.tvTemperature = tvTemperature;
    this.tvWeatherAirDescription = tvWeatherAirDescription;
    this.tvWeatherDescription = tvWeatherDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather15InfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15InfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root instead of parent while still
    // taking layout params from parent; the root is then added by hand, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_15_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15InfoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from the icon down to the weather description; if several ids are absent, only
    // the earliest in this order is reported, for example a layout lacking both ll_header and
    // rv_list fails on ll_header.
    missingId: {
      ImageView ivWeatherIcon = rootView.findViewById(R.id.iv_weather_icon);
      if (ivWeatherIcon == null) {
        id = R.id.iv_weather_icon;
        break missingId;
      }

      LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
      if (llHeader == null) {
        id = R.id.ll_header;
        break missingId;
      }

      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }

      CustomFontTextView tvTemperature = rootView.findViewById(R.id.tv_temperature);
      if (tvTemperature == null) {
        id = R.id.tv_temperature;
        break missingId;
      }

      TextView tvWeatherAirDescription = rootView.findViewById(R.id.tv_weather_air_description);
      if (tvWeatherAirDescription == null) {
        id = R.id.tv_weather_air_description;
        break missingId;
      }

      TextView tvWeatherDescription = rootView.findViewById(R.id.tv_weather_description);
      if (tvWeatherDescription == null) {
        id = R.id.tv_weather_description;
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type fails
      // here with ClassCastException.
      return new Weather15InfoItemLayoutBinding((ConstraintLayout) rootView, ivWeatherIcon,
          llHeader, rvList, tvTemperature, tvWeatherAirDescription, tvWeatherDescription);
    }
    // The numeric id is turned into its full resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
