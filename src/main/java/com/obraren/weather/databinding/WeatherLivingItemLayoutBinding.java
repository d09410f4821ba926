/*
 * Binds the weather_living_item_layout tree, an icon, an info text and a title under a
 * RelativeLayout root, to typed fields. inflate always finishes in bind. bind checks the three ids
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherLivingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The view under tv_info must be a RegularTextView or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RegularTextView info;

  @NonNull
  public final TextView title;

  private WeatherLivingItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RegularTextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item view itself. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.weather_living_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLivingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view.
      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      RegularTextView info = (RegularTextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when the icon, info and title were all found. The root is cast to
      // RelativeLayout here.
      return new WeatherLivingItemLayoutBinding((RelativeLayout) rootView, icon, info, title);
    }
    // For example, if iv_icon is found but tv_info is not, id is R.id.tv_info and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
