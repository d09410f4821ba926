/*
 * Wraps the inflated map holder layout: a ConstraintLayout root holding a map image, a content
 * LinearLayout and title, city-name and description texts. The inflate overloads inflate detached,
 * optionally add the view to the parent, and pass it to bind. bind looks up five children by id in
 * a fixed order and either builds the holder or throws naming the first one missing.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatWeatherMapHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView mapView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView descText;

  /**
   * Arguments run root, map, content layout, root again, then the three texts, which differs from
   * the field order.
   */
  private GreatWeatherMapHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mapView, @NonNull LinearLayout contentLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView titleText,
      @NonNull TextView cityNameText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mapView = mapView;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
    this.cityNameText = cityNameText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeatherMapHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherMapHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.great_weather_map_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherMapHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is map, content layout, title, city name, description; with several absent,
      // only the earliest in this order is named.
      id = R.id.iv_map;
      ImageView mapView = rootView.findViewById(R.id.iv_map);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout contentLayout = rootView.findViewById(R.id.linearLayout6);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing map or content layout is reported before a
      // wrong root type could throw ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.textView17;
      TextView titleText = rootView.findViewById(R.id.textView17);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_CityName;
      TextView cityNameText = rootView.findViewById(R.id.tv_CityName);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(R.id.tv_desc);
      if (descText == null) {
        break missingId;
      }

      // rootContainer fills both the root and container parameters.
      return new GreatWeatherMapHolderBinding(rootContainer, mapView, contentLayout,
          rootContainer, titleText, cityNameText, descText);
    }
    // id names the failed lookup, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
