/*
 * Wraps one inflated home_holder_insert_ad layout and keeps direct references to its two
 * FrameLayout children, ad_container and container, so callers don't have to look them up again.
 * Both inflate overloads end in bind. bind searches the root for each id in turn and either builds
 * the binding or throws, naming the missing view. The root view must be a LinearLayout, because
 * bind casts it to that type when it builds the binding.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class HomeHolderInsertAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout container;

  private HomeHolderInsertAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHolderInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHolderInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens by hand on the next lines, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_holder_insert_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHolderInsertAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ad_container;
      // findViewById searches the root and its descendants. A view that has this id but is not a
      // FrameLayout fails the generic cast with a ClassCastException rather than returning null.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new HomeHolderInsertAdBinding((LinearLayout) rootView, adContainer, container);
    }
    // Turns the last id tried into its full resource name, so the exception message ends with the
    // name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
