/*
 * Wraps the debug_item layout, whose root is itself a TextView, so the holder needs no child
 * lookups. bind only checks for null and casts the root.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DebugItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private DebugItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException here rather than being
    // stored.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // The root is the text view itself, so text and rootView end up as the same object.
    TextView text = (TextView) rootView;

    // Both casts throw a ClassCastException if the root is not a TextView.
    return new DebugItemBinding((TextView) rootView, text);
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
