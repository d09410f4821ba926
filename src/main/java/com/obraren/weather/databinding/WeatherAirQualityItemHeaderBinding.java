/*
 * Binds the air quality header, which holds a dial plate view, a gas list, a head container, a
 * recommendation area, a spacer and two text views. inflate creates the layout and calls bind.
 * bind looks up the seven ids one at a time and stops at the first absent one with a
 * NullPointerException carrying that resource name. On success it returns a holder whose fields
 * all refer to views inside the returned root.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.AqDialPlateView;

import unnamed.StringDecoder;

public final class WeatherAirQualityItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AqDialPlateView aqDialPlate;

  @NonNull
  public final RecyclerView gasRecyclerView;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final LinearLayout recommendInfoLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView airAqiDescText;

  @NonNull
  public final TextView travelAdviceText;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null views
   * that it has already checked.
   */
  private WeatherAirQualityItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AqDialPlateView aqDialPlate, @NonNull RecyclerView gasRecyclerView,
      @NonNull ConstraintLayout headContainer, @NonNull LinearLayout recommendInfoLayout,
      @NonNull Space spacer, @NonNull TextView airAqiDescText, @NonNull TextView travelAdviceText) {
    this.rootView = rootView;
    this.aqDialPlate = aqDialPlate;
    this.gasRecyclerView = gasRecyclerView;
    this.headContainer = headContainer;
    this.recommendInfoLayout = recommendInfoLayout;
    this.spacer = spacer;
    this.airAqiDescText = airAqiDescText;
    this.travelAdviceText = travelAdviceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAirQualityItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirQualityItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself; with true it would
    // return parent, which bind could not cast. That is why attaching is done separately by
    // addView, and why a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_air_quality_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirQualityItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If aq_plate is missing, none of the later ids are searched, and
      // the error names aq_plate.
      id = R.id.aq_plate;
      AqDialPlateView aqDialPlate = rootView.findViewById(id);
      if (aqDialPlate == null) {
        break missingId;
      }

      id = R.id.gas_recycler_view;
      RecyclerView gasRecyclerView = rootView.findViewById(id);
      if (gasRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_head_contain;
      ConstraintLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.ll_recommond_info;
      LinearLayout recommendInfoLayout = rootView.findViewById(id);
      if (recommendInfoLayout == null) {
        break missingId;
      }

      // The Space is bound like any other child, so removing it from the layout makes bind throw
      // even though it only takes up room.
      id = R.id.space;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi_desc;
      TextView airAqiDescText = rootView.findViewById(id);
      if (airAqiDescText == null) {
        break missingId;
      }

      id = R.id.tv_travel_advice;
      TextView travelAdviceText = rootView.findViewById(id);
      if (travelAdviceText == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Two are TextViews, so
      // swapping them would still compile but would bind the wrong views.
      return new WeatherAirQualityItemHeaderBinding((ConstraintLayout) rootView, aqDialPlate,
          gasRecyclerView, headContainer, recommendInfoLayout, spacer, airAqiDescText,
          travelAdviceText);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
