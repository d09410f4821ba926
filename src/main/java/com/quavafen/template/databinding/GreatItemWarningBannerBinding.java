/*
 * Binds the great_item_warning_banner layout: a RelativeLayout root with a warning icon, a
 * background ConstraintLayout and a warning text. bind finds the three children by id in order,
 * stopping at the first missing one, and inflate funnels into it. The warningContainer field is
 * the root view itself, so it and getRoot() return the same RelativeLayout.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatItemWarningBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView weatherWarningIcon;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final RelativeLayout warningContainer;

  @NonNull
  public final TextView weatherWarningText;

  private GreatItemWarningBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView weatherWarningIcon, @NonNull ConstraintLayout backgroundLayout,
      @NonNull RelativeLayout warningContainer, @NonNull TextView weatherWarningText) {
    this.rootView = rootView;
    this.weatherWarningIcon = weatherWarningIcon;
    this.backgroundLayout = backgroundLayout;
    this.warningContainer = warningContainer;
    this.weatherWarningText = weatherWarningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatItemWarningBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatItemWarningBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.great_item_warning_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatItemWarningBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the missing child. A missing
    // ll_background_warning means tv_weatherWarning is never searched.
    missingId: {
      id = R.id.iv_weather_warning;
      ImageView weatherWarningIcon = rootView.findViewById(R.id.iv_weather_warning);
      if (weatherWarningIcon == null) {
        break missingId;
      }

      id = R.id.ll_background_warning;
      ConstraintLayout backgroundLayout = rootView.findViewById(R.id.ll_background_warning);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so id keeps the previous lookup's value. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout warningContainer = (RelativeLayout) rootView;

      id = R.id.tv_weatherWarning;
      TextView weatherWarningText = rootView.findViewById(R.id.tv_weatherWarning);
      if (weatherWarningText == null) {
        break missingId;
      }

      return new GreatItemWarningBannerBinding((RelativeLayout) rootView, weatherWarningIcon,
          backgroundLayout, warningContainer, weatherWarningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
