/*
 * Binds one item_citys_manager layout, which has a RelativeLayout root, to four ImageViews and
 * five TextViews. The inflate overloads inflate the layout and pass it to bind. bind looks up the
 * nine ids in field order and stops at the first absent one, throwing with its resource name. Each
 * public field refers to a view inside the root, so all of them share the root's lifetime.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemCitysManagerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvRemind;

  /**
   * Filled from the tv_setremind id.
   */
  @NonNull
  public final TextView tvSetRemind;

  @NonNull
  public final TextView tvTemperature;

  private ItemCitysManagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSelect, @NonNull ImageView ivWeather,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvRemind,
      @NonNull TextView tvSetRemind, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivLocation = ivLocation;
    this.ivSelect = ivSelect;
    this.ivWeather = ivWeather;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvRemind = tvRemind;
    this.tvSetRemind = tvSetRemind;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitysManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitysManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the layout params. The view is
    // then added by hand only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_citys_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitysManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in a fixed order. The first null breaks out of the block with id still set, so
      // at most one missing view is reported.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      // From here on, five TextView lookups follow. A view with one of these ids but a type that
      // is not a TextView throws ClassCastException at the assignment instead of being reported as
      // missing.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_setremind;
      TextView tvSetRemind = rootView.findViewById(id);
      if (tvSetRemind == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Argument order must match the constructor. Four ImageViews and five TextViews share types,
      // so a swapped pair would still compile.
      return new ItemCitysManagerBinding((RelativeLayout) rootView, ivDelete, ivLocation, ivSelect,
          ivWeather, tvAddress, tvArea, tvRemind, tvSetRemind, tvTemperature);
    }
    // For example, if only iv_weather is absent, the first three lookups pass and the message ends
    // with iv_weather's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
