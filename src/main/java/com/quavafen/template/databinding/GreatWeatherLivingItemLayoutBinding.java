/*
 * Wraps the inflated living-index item layout, whose LinearLayout root holds an icon, a
 * RegularTextView info text and a title text. The inflate overloads inflate detached, add the view
 * to the parent when asked, and call bind. bind finds icon, info and title by id in that order and
 * either builds the holder or throws naming the first missing view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.textview.RegularTextView;

import unnamed.StringDecoder;

public final class GreatWeatherLivingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RegularTextView infoText;

  @NonNull
  public final TextView titleText;

  private GreatWeatherLivingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull RegularTextView infoText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeatherLivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherLivingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it unguarded.
    View root = inflater.inflate(R.layout.great_weather_living_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherLivingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so if info and title are both absent only the info text's name
      // is reported.
      id = R.id.iv_icon;
      ImageView iconView = rootView.findViewById(R.id.iv_icon);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      RegularTextView infoText = rootView.findViewById(R.id.tv_info);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; another root type throws
      // ClassCastException here.
      return new GreatWeatherLivingItemLayoutBinding((LinearLayout) rootView, iconView, infoText,
          titleText);
    }
    // id holds the failed lookup's resource, and its name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
