/*
 * Wraps the item_warning_banner layout, a RelativeLayout root containing two ImageViews, a
 * ConstraintLayout and a TextView. Every field of the holder is non-null once construction
 * succeeds. The static inflate overloads create the view tree and delegate to bind, which is also
 * the entry point for a view created elsewhere. bind searches the root and its descendants by id
 * and throws before constructing anything if one is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemWarningBannerBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout so callers get
   * layout-specific methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView weatherWarningIcon;

  @NonNull
  public final ImageView warningBackgroundIcon;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final TextView weatherWarningText;

  private ItemWarningBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView weatherWarningIcon, @NonNull ImageView warningBackgroundIcon,
      @NonNull ConstraintLayout backgroundLayout, @NonNull TextView weatherWarningText) {
    this.rootView = rootView;
    this.weatherWarningIcon = weatherWarningIcon;
    this.warningBackgroundIcon = warningBackgroundIcon;
    this.backgroundLayout = backgroundLayout;
    this.weatherWarningText = weatherWarningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a container: the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warning_banner, parent, false);
    // When attaching, the view is added after inflation so the returned binding still wraps the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      ImageView weatherWarningIcon = rootView.findViewById(R.id.iv_weather_warning);
      if (weatherWarningIcon == null) {
        id = R.id.iv_weather_warning;
        break missingId;
      }

      ImageView warningBackgroundIcon = rootView.findViewById(R.id.iv_weather_warning_bg);
      if (warningBackgroundIcon == null) {
        id = R.id.iv_weather_warning_bg;
        break missingId;
      }

      ConstraintLayout backgroundLayout = rootView.findViewById(R.id.ll_background_warning);
      if (backgroundLayout == null) {
        id = R.id.ll_background_warning;
        break missingId;
      }

      TextView weatherWarningText = rootView.findViewById(R.id.tv_weatherWarning);
      if (weatherWarningText == null) {
        id = R.id.tv_weatherWarning;
        break missingId;
      }

      return new ItemWarningBannerBinding((RelativeLayout) rootView, weatherWarningIcon,
          warningBackgroundIcon, backgroundLayout, weatherWarningText);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName turns
    // that id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
