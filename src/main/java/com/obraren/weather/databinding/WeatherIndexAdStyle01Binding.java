/*
 * Binds ad layout style 01 to typed fields: two round images for the tag and icon, a news text
 * view, and a placeholder view. The inflate overloads create the layout and hand its root to bind;
 * bind checks four ids in order and throws a NullPointerException naming the first one it cannot
 * find. The container field is not looked up at all; it is the root RelativeLayout itself, so
 * container and getRoot() always return the same object.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherIndexAdStyle01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView adTag;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View placeholderView;

  /**
   * Private, so instances exist only after bind has resolved every view; rootView and container
   * arrive as the same reference.
   */
  private WeatherIndexAdStyle01Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView adTag, @NonNull RoundImageView adIcon, @NonNull TextView newsInfo,
      @NonNull RelativeLayout container, @NonNull View placeholderView) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.adIcon = adIcon;
    this.newsInfo = newsInfo;
    this.container = container;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexAdStyle01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexAdStyle01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root separately, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.weather_index_ad_style01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexAdStyle01Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks to the exception below, with id still set to the failed
    // lookup; for example, if iv_ad_icon is missing, the news_info and view1 lookups are never
    // run.
    missingId: {
      id = R.id.ad_tag;
      // findViewById is generic, so the value is cast to RoundImageView on assignment; a plain
      // ImageView under ad_tag throws ClassCastException instead of being reported as missing.
      RoundImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = rootView.findViewById(id);
      if (newsInfo == null) {
        break missingId;
      }

      // This cast of the root cannot break out and records no id; if the root is not a
      // RelativeLayout, it throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // view1 is searched after the container cast, so it is reported as missing only after the
      // three earlier ids have been found.
      id = R.id.view1;
      View placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      return new WeatherIndexAdStyle01Binding((RelativeLayout) rootView, adTag, adIcon, newsInfo,
          container, placeholderView);
    }
    // The failed id is converted to its package:type/name form and appended to the decoded prefix
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
