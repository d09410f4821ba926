/*
 * Holds typed references to the views of the city location layout: a map, a curve chart, a
 * progress view, weather icons and text, and a nested actionbar binding. The inflate methods build
 * the view tree and pass its root to bind, which looks up each id in a fixed order and throws at
 * the first one it cannot find, so every field of a built instance is non-null. The root must be a
 * FrameLayout, and that is checked only after all child lookups succeed.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.obraren.weather.R;
import com.obraren.weather.view.CurveChartView;
import com.obraren.weather.view.ProgressView;

import unnamed.StringDecoder;

public final class ActivityCitylocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  /**
   * Typed as the app's own CurveChartView, so a view of a different class under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CurveChartView curveChartView;

  @NonNull
  public final ImageView ivLocationWeather;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * The binding only stores the MapView reference; nothing here forwards lifecycle calls to it, so
   * the caller must do that itself.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressView progressview;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvLocationair;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWindGrade;

  /**
   * Typed as plain View, so a view of any class under view_air_quality satisfies bind.
   */
  @NonNull
  public final View viewAirQuality;

  /**
   * Private so that only bind creates instances; it stores its arguments without checking them.
   */
  private ActivityCitylocationBinding(@NonNull FrameLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull CurveChartView curveChartView, @NonNull ImageView ivLocationWeather,
      @NonNull ImageView ivWeather, @NonNull LinearLayout llLocation, @NonNull MapView map,
      @NonNull ProgressView progressview, @NonNull TextView textTitle, @NonNull TextView tvHumidity,
      @NonNull TextView tvLocationair, @NonNull TextView tvTemperature, @NonNull TextView tvWeather,
      @NonNull TextView tvWindGrade, @NonNull View viewAirQuality) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.curveChartView = curveChartView;
    this.ivLocationWeather = ivLocationWeather;
    this.ivWeather = ivWeather;
    this.llLocation = llLocation;
    this.map = map;
    this.progressview = progressview;
    this.textTitle = textTitle;
    this.tvHumidity = tvHumidity;
    this.tvLocationair = tvLocationair;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.tvWindGrade = tvWindGrade;
    this.viewAirQuality = viewAirQuality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitylocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitylocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout's own root; the parent is
    // passed only so it can supply layout params.
    View root = inflater.inflate(R.layout.activity_citylocation, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitylocationBinding bind(@NonNull View rootView) {
    // The first child view that is missing ends the lookup and its id is reported.
    int id;
    // id always holds the id being searched, so a break leaves it naming the missing view.
    // Example: with every view present except tv_wind_grade, the block exits with id equal to
    // R.id.tv_wind_grade.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The included actionbar is bound by its own binding, which resolves its inner views and may
      // throw on its own.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.curveChartView;
      CurveChartView curveChartView = rootView.findViewById(id);
      if (curveChartView == null) {
        break missingId;
      }

      id = R.id.iv_location_weather;
      ImageView ivLocationWeather = rootView.findViewById(id);
      if (ivLocationWeather == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progressview;
      ProgressView progressview = rootView.findViewById(id);
      if (progressview == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_locationair;
      TextView tvLocationair = rootView.findViewById(id);
      if (tvLocationair == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_wind_grade;
      TextView tvWindGrade = rootView.findViewById(id);
      if (tvWindGrade == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a FrameLayout fails
      // this cast with ClassCastException.
      return new ActivityCitylocationBinding((FrameLayout) rootView, binding_actionbar, curveChartView,
          ivLocationWeather, ivWeather, llLocation, map, progressview, textTitle, tvHumidity,
          tvLocationair, tvTemperature, tvWeather, tvWindGrade, viewAirQuality);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
