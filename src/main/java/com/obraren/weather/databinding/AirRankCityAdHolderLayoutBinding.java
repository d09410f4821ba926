/*
 * Binds air_rank_city_ad_holder_layout, whose FrameLayout root must contain a FrameLayout with id
 * fl_root. inflate passes the root to bind, which fails with a NullPointerException naming fl_root
 * if it is not found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirRankCityAdHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private AirRankCityAdHolderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirRankCityAdHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirRankCityAdHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root expected by bind.
    View root = inflater.inflate(R.layout.air_rank_city_ad_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirRankCityAdHolderLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the failure message is built inline instead.
    int id = R.id.fl_root;
    FrameLayout flRoot = rootView.findViewById(id);
    if (flRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    // The root cast happens after the fl_root check, so a root that is not a FrameLayout throws
    // ClassCastException rather than the missing-id error.
    return new AirRankCityAdHolderLayoutBinding((FrameLayout) rootView, flRoot);
  }
}
