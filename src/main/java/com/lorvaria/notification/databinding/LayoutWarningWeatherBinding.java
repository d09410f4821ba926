/*
 * Binds the layout_warning_weather resource, exposing its RelativeLayout root, a warning
 * ImageView, two TextViews and a weather ImageView. Both inflate overloads inflate the resource
 * and pass its root to bind, which checks the warning icon first, then the text views and the
 * weather icon, and throws a NullPointerException naming the first id it cannot find. The private
 * constructor, reached only through bind, sets every final field once.
 */
package com.lorvaria.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.notification.R;

import unnamed.StringDecoder;

public final class LayoutWarningWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView weatherIcon;

  private LayoutWarningWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView warningIcon, @NonNull RelativeLayout layout, @NonNull TextView descText,
      @NonNull TextView titleText, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.warningIcon = warningIcon;
    this.layout = layout;
    this.descText = descText;
    this.titleText = titleText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWarningWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarningWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent supplies only layout parameters; if
    // attachToParent is true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_warning_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarningWeatherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any break from this block skips the return and reaches the throw, with id holding the failed
    // lookup; a missing tv_title, for example, leaves id as R.id.tv_title and weather_icon
    // unsearched.
    missingId: {
      // Searched before the root is cast, so a missing iv_warning is reported even if the root is
      // of the wrong type.
      id = R.id.iv_warning;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; reached only once
      // iv_warning has been found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      return new LayoutWarningWeatherBinding((RelativeLayout) rootView, warningIcon, layout,
          descText, titleText, weatherIcon);
    }
    // The missing id's full resource name, in the form package:id/entry, is appended to the
    // decoded prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
