/*
 * Binds the air quality ranking screen: an embedded action bar, a content list, a sort icon, and
 * text views for the highest and lowest city readings. inflate loads the layout and calls bind.
 * bind resolves seven ids in order, turning the action bar view into a nested binding as soon as
 * it is found. The first absent id aborts with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirQualityTopActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView maxCityAqiText;

  @NonNull
  public final RegularTextView maxCityNameText;

  @NonNull
  public final TextView minCityAqiText;

  @NonNull
  public final RegularTextView minCityNameText;

  private WeatherAirQualityTopActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull RecyclerView contentRecyclerView, @NonNull ImageView sortIcon,
      @NonNull TextView maxCityAqiText, @NonNull RegularTextView maxCityNameText,
      @NonNull TextView minCityAqiText, @NonNull RegularTextView minCityNameText) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.contentRecyclerView = contentRecyclerView;
    this.sortIcon = sortIcon;
    this.maxCityAqiText = maxCityAqiText;
    this.maxCityNameText = maxCityNameText;
    this.minCityAqiText = minCityAqiText;
    this.minCityNameText = minCityNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAirQualityTopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityTopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind to cast. Attaching by addView
    // afterwards means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_air_quality_top_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityTopActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested binding is built from whatever view carries this id. Its own checks run before
      // the content list is looked up.
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      // The lookups pair each city name with its value, max before min. A missing tv_max_city_aqi
      // is reported before any problem with the name fields or the min fields.
      id = R.id.tv_max_city_aqi;
      TextView maxCityAqiText = rootView.findViewById(id);
      if (maxCityAqiText == null) {
        break missingId;
      }

      id = R.id.tv_max_city_name;
      RegularTextView maxCityNameText = rootView.findViewById(id);
      if (maxCityNameText == null) {
        break missingId;
      }

      id = R.id.tv_min_city_aqi;
      TextView minCityAqiText = rootView.findViewById(id);
      if (minCityAqiText == null) {
        break missingId;
      }

      id = R.id.tv_min_city_name;
      RegularTextView minCityNameText = rootView.findViewById(id);
      if (minCityNameText == null) {
        break missingId;
      }

      // Eight arguments in constructor order; several share a type, so a reordering here would
      // bind the wrong views and still compile.
      return new WeatherAirQualityTopActivityBinding((LinearLayout) rootView, binding_actionbar,
          contentRecyclerView, sortIcon, maxCityAqiText, maxCityNameText, minCityAqiText,
          minCityNameText);
    }
    // id holds the last id assigned before the break. For example, if iv_sort is missing, the
    // exception names iv_sort, and content_recycler_view has already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
