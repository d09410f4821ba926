/*
 * Wraps R.layout.weather_15day_activity, exposing its root ConstraintLayout and a single
 * FrameLayout child. inflate creates the tree and passes it to bind, which checks for the
 * fragment_container id and either builds the holder or throws NullPointerException carrying that
 * id's resource name.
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

public final class Weather15dayActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private Weather15dayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather15dayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15dayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns the layout root rather than parent;
    // attaching is done by hand, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_15day_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15dayActivityBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: the single failed lookup throws directly.
    FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fragment_container);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new Weather15dayActivityBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
