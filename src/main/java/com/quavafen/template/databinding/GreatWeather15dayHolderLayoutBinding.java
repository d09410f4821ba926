/*
 * Binds the great_weather_15day_holder_layout layout, a ConstraintLayout root with a single
 * RecyclerView. With only one child, bind checks it directly instead of using a labeled block, and
 * inflate delegates to bind.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatWeather15dayHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  private GreatWeather15dayHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeather15dayHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeather15dayHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.great_weather_15day_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeather15dayHolderLayoutBinding bind(@NonNull View rootView) {
    // The id comes from another package's R class. If no view has it, getResourceName supplies the
    // id's full name for the exception message.
    RecyclerView contentRecyclerView = rootView.findViewById(com.lorvaria.notification.R.id.content_recycler_view);
    if (contentRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(com.lorvaria.notification.R.id.content_recycler_view);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new GreatWeather15dayHolderLayoutBinding((ConstraintLayout) rootView,
        contentRecyclerView);
  }
}
