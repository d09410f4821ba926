/*
 * Binds the great_weather_sun layout, whose root is a ConstraintLayout, to typed fields for two
 * LinearLayouts, a RiseView and two FakeBoldTextViews. Both inflate overloads inflate without
 * attaching, attach by hand if asked, and hand the root to bind. bind looks up the five children
 * in field order. It constructs the binding only when all five are found, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.listenweather.page.view.RiseView;
import com.obraren.tools.view.textview.FakeBoldTextView;

import unnamed.StringDecoder;

public final class GreatWeatherSunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RiseView sunRiseView;

  @NonNull
  public final FakeBoldTextView tvSunrise;

  @NonNull
  public final FakeBoldTextView tvSunset;

  /**
   * Private, so every instance comes from bind, after each view has been found and checked for
   * null.
   */
  private GreatWeatherSunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull RiseView sunRiseView, @NonNull FakeBoldTextView tvSunrise,
      @NonNull FakeBoldTextView tvSunset) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.sunRiseView = sunRiseView;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeatherSunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherSunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. parent is still used for
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.great_weather_sun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherSunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.sun_rise_view;
      RiseView sunRiseView = rootView.findViewById(id);
      if (sunRiseView == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      FakeBoldTextView tvSunrise = rootView.findViewById(id);
      if (tvSunrise == null) {
        break missingId;
      }

      // Unlike the other four ids, this one is read from the R class of a different package. The
      // lookup succeeds only if a view in this layout carries that exact id value.
      id = com.lorvaria.notification.R.id.tv_sunset;
      FakeBoldTextView tvSunset = rootView.findViewById(id);
      if (tvSunset == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed to bind is of
      // another type.
      return new GreatWeatherSunBinding((ConstraintLayout) rootView, linearLayout3, linearLayout4,
          sunRiseView, tvSunrise, tvSunset);
    }
    // Because id is reassigned before each lookup, it names the first view that was not found.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
