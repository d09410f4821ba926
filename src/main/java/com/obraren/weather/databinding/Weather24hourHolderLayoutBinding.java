/*
 * Binds the weather_24hour_holder_layout view tree, with a RelativeLayout root, to five public
 * fields: a RecyclerView, sunrise and sunset texts, a RegularTextView title and a plain line view.
 * inflate builds the tree and delegates to bind. bind checks the children in field order and
 * either returns a fully populated instance or throws naming the first absent id.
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

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather24hourHolderLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final TextView sunsetText;

  @NonNull
  public final RegularTextView titleText;

  @NonNull
  public final View lineView;

  private Weather24hourHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView sunriseText,
      @NonNull TextView sunsetText, @NonNull RegularTextView titleText, @NonNull View lineView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.sunriseText = sunriseText;
    this.sunsetText = sunsetText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather24hourHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather24hourHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching left to the next line;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.weather_24hour_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather24hourHolderLayoutBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn. Leaving the labeled block early means id still points
    // at the view that was not found; for example, a missing tv_title leaves id equal to
    // R.id.tv_title, and view_line is not searched.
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

      id = R.id.tv_title;
      RegularTextView titleText = (RegularTextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This lookup has no cast, so view_line may be a View of any type; only its absence stops
      // the bind.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new Weather24hourHolderLayoutBinding((RelativeLayout) rootView, contentRecyclerView,
          sunriseText, sunsetText, titleText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
