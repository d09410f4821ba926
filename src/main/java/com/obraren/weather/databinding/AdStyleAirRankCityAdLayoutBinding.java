/*
 * Binds the ad_style_air_rank_city_ad_layout views to typed fields. inflate builds the tree
 * without attaching it, adds it to the parent only on request, then calls bind to resolve the
 * children and build the holder. The root FrameLayout is also exposed as container, so those two
 * fields point at the same view.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AdStyleAirRankCityAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * This is the root view itself, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View viewIcon1;

  private AdStyleAirRankCityAdLayoutBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout topLayout, @NonNull FrameLayout container,
      @NonNull View viewIcon1) {
    this.root = root;
    this.topLayout = topLayout;
    this.container = container;
    this.viewIcon1 = viewIcon1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdStyleAirRankCityAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdStyleAirRankCityAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_style_air_rank_city_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdStyleAirRankCityAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null result breaks out with id naming that view,
    // so only one missing view is ever reported.
    missingId: {
      id = R.id.ll_top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reuses the root view; the cast throws ClassCastException if the layout root is not a
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.view_icon1;
      View viewIcon1 = rootView.findViewById(id);
      if (viewIcon1 == null) {
        break missingId;
      }

      return new AdStyleAirRankCityAdLayoutBinding((FrameLayout) rootView, topLayout, container,
          viewIcon1);
    }
    // If only view_icon1 is absent, ll_top_layout passes, id is left at view_icon1, and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
