/*
 * Binds air_recommend_holder_layout: the FrameLayout root is exposed as both getRoot() and
 * container, and bind resolves five children by id. The children are a ConstraintLayout, three
 * TextViews and an ImageView. Inflation goes through bind, which returns the binding only when
 * every lookup succeeds and otherwise throws a NullPointerException naming the first missing id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirRecommendHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout llTopLayout;

  @NonNull
  public final TextView tvAirAqi;

  @NonNull
  public final TextView tvAirDesc;

  @NonNull
  public final TextView tvAirRecommend;

  @NonNull
  public final ImageView viewIcon1;

  private AirRecommendHolderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout llTopLayout,
      @NonNull TextView tvAirAqi, @NonNull TextView tvAirDesc, @NonNull TextView tvAirRecommend,
      @NonNull ImageView viewIcon1) {
    this.rootView = rootView;
    this.container = container;
    this.llTopLayout = llTopLayout;
    this.tvAirAqi = tvAirAqi;
    this.tvAirDesc = tvAirDesc;
    this.tvAirRecommend = tvAirRecommend;
    this.viewIcon1 = viewIcon1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirRecommendHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirRecommendHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching to parent is done separately so
    // bind still receives the layout root.
    View root = inflater.inflate(R.layout.air_recommend_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirRecommendHolderLayoutBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails with ClassCastException before any child
    // lookup.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // The order of lookups decides which name is reported when several are missing. For example,
    // if tv_air_desc and view_icon1 are both absent, only tv_air_desc appears in the message.
    missingId: {
      id = R.id.ll_top_layout;
      // findViewById is generic, so assigning to ConstraintLayout inserts a cast; a view with this
      // id but another class throws ClassCastException here instead of reaching the null check.
      ConstraintLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_air_aqi;
      TextView tvAirAqi = rootView.findViewById(id);
      if (tvAirAqi == null) {
        break missingId;
      }

      id = R.id.tv_air_desc;
      TextView tvAirDesc = rootView.findViewById(id);
      if (tvAirDesc == null) {
        break missingId;
      }

      id = R.id.tv_air_recommend;
      TextView tvAirRecommend = rootView.findViewById(id);
      if (tvAirRecommend == null) {
        break missingId;
      }

      id = R.id.view_icon1;
      ImageView viewIcon1 = rootView.findViewById(id);
      if (viewIcon1 == null) {
        break missingId;
      }

      return new AirRecommendHolderLayoutBinding((FrameLayout) rootView, container, llTopLayout,
          tvAirAqi, tvAirDesc, tvAirRecommend, viewIcon1);
    }
    // Resolves the id left by the last lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
