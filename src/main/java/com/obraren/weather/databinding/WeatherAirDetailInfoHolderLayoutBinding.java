/*
 * Binds the weather_air_detail_info_holder_layout view tree, with a ConstraintLayout root, to a
 * head view, a list RecyclerView and a Space. inflate inflates the layout and hands the root to
 * bind. bind finds the three children in that order and either returns an instance holding all of
 * them or throws naming the first id not found under the root.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherAirDetailInfoHolderLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final Space spaceView;

  private WeatherAirDetailInfoHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headView, @NonNull RecyclerView listRecyclerView, @NonNull Space spaceView) {
    this.rootView = rootView;
    this.headView = headView;
    this.listRecyclerView = listRecyclerView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the next line attaches by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_air_detail_info_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherAirDetailInfoHolderLayoutBinding bind(@NonNull View rootView) {
    // Stores the id being searched, so a break reports the first missing child; if fl_head is
    // present but rv_list is not, the message names rv_list and space is not searched.
    int id;
    missingId: {
      id = R.id.fl_head;
      // Without a cast, fl_head may be any kind of View; only a missing id fails.
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space spaceView = (Space) rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      return new WeatherAirDetailInfoHolderLayoutBinding((ConstraintLayout) rootView, headView,
          listRecyclerView, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
