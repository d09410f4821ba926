/*
 * Binds one inflated home_holder_weather_video layout to typed references: a FrameLayout, a
 * JzvdStd player and a TextView. The inflate overloads feed bind. bind looks the three ids up in a
 * fixed order: fl_video, nice_video_player, tv_video_time. If any lookup returns null, it throws
 * with that id's resource name, and the later ids are not searched. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class HomeHolderWeatherVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * Filled from the nice_video_player id. The field name does not follow the id.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  @NonNull
  public final TextView tvVideoTime;

  private HomeHolderWeatherVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull JzvdStd videoPlayer, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.videoPlayer = videoPlayer;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHolderWeatherVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHolderWeatherVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    // Inflating with attach set to false still lets the parent shape the layout params.
    View root = inflater.inflate(R.layout.home_holder_weather_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHolderWeatherVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      // The view found here must be a JzvdStd or a subclass of it. Otherwise the assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.nice_video_player;
      JzvdStd videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The binding is created only after all three lookups have returned views, so each public
      // field is non-null once construction succeeds.
      return new HomeHolderWeatherVideoBinding((LinearLayout) rootView, flVideo, videoPlayer,
          tvVideoTime);
    }
    // id still holds the lookup that failed. For example, if only tv_video_time is absent, the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
