/*
 * Binds the great_city_weather_15day_linear_holder_layout layout: a LinearLayout root holding a
 * detail ConstraintLayout, a nested RecyclerView and two text views. The inflate overloads build
 * the tree and defer to bind, which finds each of the four children by id in order and throws on
 * the first one missing. The content_recycler_view id comes from another package's R class, the
 * same id that GreatWeather15dayHolderLayoutBinding looks up.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.listenweather.page.view.DrawableTextView;
import com.obraren.listenweather.page.view.NestRecyclerView;
import com.obraren.tools.view.textview.RegularTextView;

import unnamed.StringDecoder;

public final class GreatCityWeather15dayLinearHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout detailLayout;

  /**
   * NestRecyclerView, DrawableTextView and RegularTextView are view classes from other packages.
   * bind assigns the findViewById results to these types, so the views in the layout must be of
   * them or a ClassCastException follows.
   */
  @NonNull
  public final NestRecyclerView contentRecyclerView;

  @NonNull
  public final DrawableTextView detailText;

  @NonNull
  public final RegularTextView titleText;

  private GreatCityWeather15dayLinearHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout detailLayout, @NonNull NestRecyclerView contentRecyclerView,
      @NonNull DrawableTextView detailText, @NonNull RegularTextView titleText) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.detailText = detailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatCityWeather15dayLinearHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatCityWeather15dayLinearHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.great_city_weather_15day_linear_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatCityWeather15dayLinearHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so on break id identifies the missing child. If
    // tv_detail is absent, id is R.id.tv_detail and tv_title is never looked up.
    missingId: {
      id = R.id.cl_detail;
      ConstraintLayout detailLayout = rootView.findViewById(R.id.cl_detail);
      if (detailLayout == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.content_recycler_view;
      NestRecyclerView contentRecyclerView = rootView.findViewById(com.lorvaria.notification.R.id.content_recycler_view);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      DrawableTextView detailText = rootView.findViewById(R.id.tv_detail);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RegularTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new GreatCityWeather15dayLinearHolderLayoutBinding((LinearLayout) rootView,
          detailLayout, contentRecyclerView, detailText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
