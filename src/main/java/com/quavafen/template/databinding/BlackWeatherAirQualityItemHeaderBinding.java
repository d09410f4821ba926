/*
 * Binds the air-quality header layout to typed view references. inflate turns the layout resource
 * into a view tree, optionally adds it to a parent, and passes the tree to bind. bind looks up
 * seven children by id and wraps them, with the root, in one holder whose fields never change.
 * Both inflate overloads end in bind, so a child missing from the layout fails the same way
 * whichever entry point is used.
 */
package com.quavafen.template.databinding;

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

import com.quavafen.template.R;
import com.obraren.weather.view.AqDialPlateView;

import unnamed.StringDecoder;

/**
 * Every view field is final and is set once by the private constructor, so only bind can create an
 * instance, and only after every lookup has succeeded.
 */
public final class BlackWeatherAirQualityItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AqDialPlateView aqPlate;

  @NonNull
  public final RecyclerView gasRecyclerView;

  @NonNull
  public final ConstraintLayout llHeadContain;

  @NonNull
  public final LinearLayout llRecommondInfo;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAirAqiDesc;

  @NonNull
  public final TextView tvTravelAdvice;

  private BlackWeatherAirQualityItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AqDialPlateView aqPlate, @NonNull RecyclerView gasRecyclerView,
      @NonNull ConstraintLayout llHeadContain, @NonNull LinearLayout llRecommondInfo,
      @NonNull Space space, @NonNull TextView tvAirAqiDesc, @NonNull TextView tvTravelAdvice) {
    this.rootView = rootView;
    this.aqPlate = aqPlate;
    this.gasRecyclerView = gasRecyclerView;
    this.llHeadContain = llHeadContain;
    this.llRecommondInfo = llRecommondInfo;
    this.space = space;
    this.tvAirAqiDesc = tvAirAqiDesc;
    this.tvTravelAdvice = tvTravelAdvice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackWeatherAirQualityItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackWeatherAirQualityItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // from it. Attaching is then done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.black_weather_air_quality_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackWeatherAirQualityItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and the break leaves the block, id
    // still holds the missing view's id, and it is turned into a resource name for the exception.
    missingId: {
      id = R.id.aq_plate;
      AqDialPlateView aqPlate = rootView.findViewById(id);
      if (aqPlate == null) {
        break missingId;
      }

      id = R.id.gas_recycler_view;
      RecyclerView gasRecyclerView = rootView.findViewById(id);
      if (gasRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_head_contain;
      ConstraintLayout llHeadContain = rootView.findViewById(id);
      if (llHeadContain == null) {
        break missingId;
      }

      id = R.id.ll_recommond_info;
      LinearLayout llRecommondInfo = rootView.findViewById(id);
      if (llRecommondInfo == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi_desc;
      TextView tvAirAqiDesc = rootView.findViewById(id);
      if (tvAirAqiDesc == null) {
        break missingId;
      }

      id = R.id.tv_travel_advice;
      TextView tvTravelAdvice = rootView.findViewById(id);
      if (tvTravelAdvice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new BlackWeatherAirQualityItemHeaderBinding((ConstraintLayout) rootView, aqPlate,
          gasRecyclerView, llHeadContain, llRecommondInfo, space, tvAirAqiDesc, tvTravelAdvice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
