/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views, so binding comes
 * down to a null check and a cast. Both inflate overloads inflate R.layout.layout_image, attach it
 * only when asked, and pass the root to bind.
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

public final class LayoutImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LayoutImageBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBinding bind(@NonNull View rootView) {
    // There is no child id to report, so this message is the decoded text alone.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root of any other type throws a ClassCastException here.
    return new LayoutImageBinding((LinearLayout) rootView);
  }
}
