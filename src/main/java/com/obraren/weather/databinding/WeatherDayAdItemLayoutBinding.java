/*
 * Wraps the ad item layout, a LinearLayout root holding one required LinearLayout child, so
 * callers reach that child through a field rather than by id. Both inflate overloads create the
 * views and pass them to bind, which can also wrap views built elsewhere.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherDayAdItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout adLayout;

  private WeatherDayAdItemLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout adLayout) {
    this.root = root;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherDayAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherDayAdItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout parameters from it;
    // false keeps the inflater from attaching, so the returned view is the layout root, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.weather_day_ad_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherDayAdItemLayoutBinding bind(@NonNull View rootView) {
    int id1 = R.id.ll_ad_layout;
    LinearLayout adLayout = (LinearLayout) rootView.findViewById(id1);
    if (adLayout == null) {
      final String missingId = rootView.getResources().getResourceName(id1);
      throw new NullPointerException(StringDecoder.decode("")
          .concat(missingId));
    }

    return new WeatherDayAdItemLayoutBinding((LinearLayout) rootView, adLayout
    );
  }
}
