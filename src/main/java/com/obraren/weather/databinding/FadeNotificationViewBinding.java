/*
 * Wraps the fade notification layout, whose binding holds only its root LinearLayout because no
 * child views are looked up by id. inflate creates the tree, attaches it on request, and hands it
 * to bind.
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

public final class FadeNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FadeNotificationViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FadeNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadeNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fade_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FadeNotificationViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the decoded message, before any
    // cast or field store.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // A root of any type other than LinearLayout throws ClassCastException instead of producing a
    // binding.
    return new FadeNotificationViewBinding((LinearLayout) rootView);
  }
}
