/*
 * Wraps the spring_great_home_holder_insert_ad layout, whose only child reference is a FrameLayout
 * ad container. inflate builds the tree and calls bind, which checks that single child before
 * constructing the instance. Callers reach the container through adContainer and the whole tree
 * through getRoot.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class SpringGreatHomeHolderInsertAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  private SpringGreatHomeHolderInsertAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpringGreatHomeHolderInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpringGreatHomeHolderInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spring_great_home_holder_insert_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpringGreatHomeHolderInsertAdBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the single lookup is checked directly.
    FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
    if (adContainer == null) {
      // The error names the ad_container resource in its package:type/entry form.
      String missingId = rootView.getResources().getResourceName(R.id.ad_container);
      throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }

    // Both the root and the child are FrameLayouts; the cast throws ClassCastException if the root
    // is of another type.
    return new SpringGreatHomeHolderInsertAdBinding((FrameLayout) rootView, adContainer);
  }
}
