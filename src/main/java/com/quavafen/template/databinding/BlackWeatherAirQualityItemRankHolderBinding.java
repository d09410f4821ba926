/*
 * Wraps the rank-holder layout, whose root is a LinearLayout, with direct references to one inner
 * LinearLayout and two TextViews. inflate builds the view tree and delegates to bind. bind
 * resolves the three children in a fixed order and throws on the first one it cannot find.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class BlackWeatherAirQualityItemRankHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  private BlackWeatherAirQualityItemRankHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopLayout, @NonNull TextView tvTop1, @NonNull TextView tvTop2) {
    this.rootView = rootView;
    this.llTopLayout = llTopLayout;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackWeatherAirQualityItemRankHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackWeatherAirQualityItemRankHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is added to by hand afterwards, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.black_weather_air_quality_item_rank_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackWeatherAirQualityItemRankHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if tv_top1 is absent,
    // tv_top2 is never searched, id still equals R.id.tv_top1, and the exception names tv_top1.
    missingId: {
      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = rootView.findViewById(id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      TextView tvTop1 = rootView.findViewById(id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      TextView tvTop2 = rootView.findViewById(id);
      if (tvTop2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BlackWeatherAirQualityItemRankHolderBinding((LinearLayout) rootView, llTopLayout,
          tvTop1, tvTop2);
    }
    // getResourceName maps the integer id back to its package:type/name string. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
