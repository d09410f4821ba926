/*
 * Binds black_weather_air_quality_item_day15_holder, whose LinearLayout root contains one forecast
 * list. inflate builds the tree and passes it to bind, which returns a binding only when the list
 * is found.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class BlackWeatherAirQualityItemDay15HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView forecastRecyclerView;

  private BlackWeatherAirQualityItemDay15HolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView forecastRecyclerView) {
    this.rootView = rootView;
    this.forecastRecyclerView = forecastRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackWeatherAirQualityItemDay15HolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackWeatherAirQualityItemDay15HolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters, with attachment deferred to the flag; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.black_weather_air_quality_item_day15_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackWeatherAirQualityItemDay15HolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A missing forecast_recycler_view breaks out of the block and skips the constructor; the
      // root is cast only after the lookup succeeds.
      id = R.id.forecast_recycler_view;
      RecyclerView forecastRecyclerView = rootView.findViewById(id);
      if (forecastRecyclerView == null) {
        break missingId;
      }

      return new BlackWeatherAirQualityItemDay15HolderBinding((LinearLayout) rootView,
          forecastRecyclerView);
    }
    // getResourceName turns the id into its package:id/forecast_recycler_view form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
