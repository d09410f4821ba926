/*
 * Binds one item_cityname layout to its root LinearLayout, a location ImageView and a city-name
 * TextView. bind treats the root itself as the container, then looks up iv_location and
 * tv_cityName in that order. A lookup that returns null makes bind throw with that id's resource
 * name. Both inflate overloads go through bind.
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
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemCitynameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, exposed publicly under another name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvCityName;

  private ItemCitynameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivLocation, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.container = container;
    this.ivLocation = ivLocation;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitynameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitynameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cityname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitynameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root is cast before any id is checked. A layout whose root is not a LinearLayout
      // throws ClassCastException here, before any missing id can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_cityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as container.
      return new ItemCitynameBinding((LinearLayout) rootView, container, ivLocation, tvCityName);
    }
    // id is the last one tried, either iv_location or tv_cityName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
