/*
 * Binds the day fragment layout: a FrameLayout root with a RecyclerView and a FloatAdView that
 * must both exist. inflate builds the views and passes them to bind, which finds each child, casts
 * the root and returns one object holding all three, or throws if a child is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.FloatAdView;

import unnamed.StringDecoder;

public final class WeatherDayFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FloatAdView floatAdView;

  private WeatherDayFragmentBinding(@NonNull FrameLayout root,
      @NonNull RecyclerView contentRecyclerView, @NonNull FloatAdView floatAdView) {
    this.root = root;
    this.contentRecyclerView = contentRecyclerView;
    this.floatAdView = floatAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherDayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.weather_day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block past the return, with id still set to that child's
    // id; for example, if the RecyclerView is found but view_float_ad is not, the message below
    // ends with the view_float_ad resource name.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_float_ad;
      FloatAdView floatAdView = (FloatAdView) rootView.findViewById(id);
      if (floatAdView == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root that is not a FrameLayout
      // raises ClassCastException here.
      return new WeatherDayFragmentBinding((FrameLayout) rootView, contentRecyclerView
      , floatAdView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
