/*
 * Holds references to the RecyclerView and the sunrise and sunset text views of the
 * weather_24hour_holder_layout_4_day_15 layout, whose root is a RelativeLayout. inflate creates
 * the view tree and passes its root to bind. bind, or bind on an existing view, resolves all three
 * children before building the instance, so each public field is non-null once construction
 * succeeds.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather24hourHolderLayout4Day15Binding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunsetText;

  private Weather24hourHolderLayout4Day15Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView sunriseText,
      @NonNull TextView sunsetText) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.sunriseText = sunriseText;
    this.sunsetText = sunsetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather24hourHolderLayout4Day15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather24hourHolderLayout4Day15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; when attachToParent is true, a null
    // parent fails at addView on the next line.
    View root = inflater.inflate(R.layout.weather_24hour_holder_layout_4_day_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather24hourHolderLayout4Day15Binding bind(@NonNull View rootView) {
    // Tracks the id currently searched. If content_recycler_view is found but tv_sunrise is not,
    // id holds R.id.tv_sunrise when the block is left, so the message names that view and
    // tv_sunset is never looked up.
    int id;
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView sunriseText = (TextView) rootView.findViewById(id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.tv_sunset;
      TextView sunsetText = (TextView) rootView.findViewById(id);
      if (sunsetText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new Weather24hourHolderLayout4Day15Binding((RelativeLayout) rootView,
          contentRecyclerView, sunriseText, sunsetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
