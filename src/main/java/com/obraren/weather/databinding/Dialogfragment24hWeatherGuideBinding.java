/*
 * Binds the dialogfragment_24h_weather_guide layout under a RelativeLayout root. It exposes a
 * ConstraintLayout container, two image views, a Lottie animation view and two text views. Several
 * fields carry names that differ from their ids: guideImage comes from imageView6, tvTitle from
 * tv1, and tvSubtitle from tv2. inflate builds the tree and hands it to bind. bind resolves the
 * six children in order and fails on the first absent one.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Dialogfragment24hWeatherGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clWeatherGuide;

  /**
   * Looked up by R.id.imageView6, not by an id matching the field name.
   */
  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the lookup cast fails if
   * lottie_WeatherGuide is any other view type.
   */
  @NonNull
  public final LottieAnimationView lottieWeatherGuide;

  /**
   * Looked up by R.id.tv1.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up by R.id.tv2.
   */
  @NonNull
  public final TextView tvSubtitle;

  private Dialogfragment24hWeatherGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clWeatherGuide, @NonNull ImageView guideImage,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieWeatherGuide,
      @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.clWeatherGuide = clWeatherGuide;
    this.guideImage = guideImage;
    this.ivClose = ivClose;
    this.lottieWeatherGuide = lottieWeatherGuide;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialogfragment24hWeatherGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialogfragment24hWeatherGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialogfragment_24h_weather_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialogfragment24hWeatherGuideBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids here keep their mixed case, such as cl_24h_Weather_Guide and iv_Close. Renaming an
      // id in the layout requires the matching change in this method, while the field names can
      // change independently.
      id = R.id.cl_24h_Weather_Guide;
      ConstraintLayout clWeatherGuide = rootView.findViewById(id);
      if (clWeatherGuide == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.iv_Close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_WeatherGuide;
      LottieAnimationView lottieWeatherGuide = rootView.findViewById(id);
      if (lottieWeatherGuide == null) {
        break missingId;
      }

      // If tv1 is missing, id is R.id.tv1 at the break, tv2 is skipped, and the message names tv1.
      id = R.id.tv1;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new Dialogfragment24hWeatherGuideBinding((RelativeLayout) rootView, clWeatherGuide,
          guideImage, ivClose, lottieWeatherGuide, tvTitle, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
