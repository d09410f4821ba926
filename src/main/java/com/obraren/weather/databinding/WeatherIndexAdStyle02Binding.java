/*
 * Binds ad layout style 02 to typed fields: an ImageView tag, a round icon, and separate news info
 * and news title text views. The inflate overloads create the layout and pass its root to bind,
 * which looks up four ids in order and throws a NullPointerException naming the first missing one.
 * The container field is the root RelativeLayout itself, taken after every lookup, so it and
 * getRoot() refer to one view.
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

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherIndexAdStyle02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other ad styles shown, the tag here is typed as a plain ImageView, so any ImageView
   * subclass under ad_tag binds.
   */
  @NonNull
  public final ImageView adTag;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final RelativeLayout container;

  /**
   * Private; only bind creates instances, passing the root both as rootView and as container.
   */
  private WeatherIndexAdStyle02Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adTag, @NonNull RoundImageView adIcon, @NonNull TextView newsInfo,
      @NonNull TextView newsTitle, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.adIcon = adIcon;
    this.newsInfo = newsInfo;
    this.newsTitle = newsTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexAdStyle02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexAdStyle02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attachment happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_index_ad_style02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexAdStyle02Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left on that lookup; a missing news_title, for example, is
    // reported only after ad_tag, iv_ad_icon and news_info have all been found.
    missingId: {
      id = R.id.ad_tag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      // The assignment casts to RoundImageView, so a different view type under iv_ad_icon throws
      // ClassCastException rather than reaching the missing-view message.
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = rootView.findViewById(id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The container is taken after all four lookups, so this cast to RelativeLayout is the last
      // check; a root of another type throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      return new WeatherIndexAdStyle02Binding((RelativeLayout) rootView, adTag, adIcon, newsInfo,
          newsTitle, container);
    }
    // Reached only by a break; the resource name of the failed id follows the decoded prefix in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
