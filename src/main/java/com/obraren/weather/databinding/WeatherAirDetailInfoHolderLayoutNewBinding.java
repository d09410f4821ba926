/*
 * Binds the weather_air_detail_info_holder_layout_new layout, with a LinearLayout root, to its
 * single RecyclerView. inflate builds the tree and passes it to bind, which returns an instance
 * only when rv_detail_list is found under the root.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirDetailInfoHolderLayoutNewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailListRecyclerView;

  private WeatherAirDetailInfoHolderLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailListRecyclerView) {
    this.rootView = rootView;
    this.detailListRecyclerView = detailListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and a true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.weather_air_detail_info_holder_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, id is always R.id.rv_detail_list when the block is left, so a failure
    // always names that view; a root that is not a LinearLayout instead fails at the cast on the
    // return.
    missingId: {
      id = R.id.rv_detail_list;
      RecyclerView detailListRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (detailListRecyclerView == null) {
        break missingId;
      }

      return new WeatherAirDetailInfoHolderLayoutNewBinding((LinearLayout) rootView,
          detailListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
