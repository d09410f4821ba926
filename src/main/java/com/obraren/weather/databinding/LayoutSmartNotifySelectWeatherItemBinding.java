/*
 * Binds a layout whose root is itself a single TextView, so one object serves as both the root and
 * the text field. The inflate overloads create the view and bind only casts it; there is no child
 * lookup.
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

public final class LayoutSmartNotifySelectWeatherItemBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private LayoutSmartNotifySelectWeatherItemBinding(@NonNull TextView root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: the parent supplies layout params, and attaching happens
    // only through the explicit addView call.
    View root = inflater.inflate(R.layout.layout_smart_notify_select_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherItemBinding bind(@NonNull View rootView) {
    // This check runs before the cast, so a null view fails here with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // A root that is not a TextView throws a ClassCastException here.
    TextView text = (TextView) rootView;

    return new LayoutSmartNotifySelectWeatherItemBinding((TextView) rootView, text);
  }
}
