/*
 * Binds the city weather fragment: a FrameLayout root holding a voice area, a content list, two
 * Lottie animations, a SmartRefreshLayout and three text views. inflate creates the layout and
 * calls bind. bind looks up eight ids in a fixed order and returns one holder with all of them.
 * When an id is absent, it throws a NullPointerException whose message ends with that id's
 * resource name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherCityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout voiceLayout;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * Two separate animation views are bound, one for the default state and one for playing. Both
   * exist in the layout at the same time, so callers choose which one to show.
   */
  @NonNull
  public final LottieAnimationView voiceDefaultAnimation;

  @NonNull
  public final LottieAnimationView voicePlayingAnimation;

  /**
   * This is the library's refresh container found by id like any plain view. The content list is
   * found directly from the root, not through it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView voiceDownText;

  @NonNull
  public final TextView voiceText;

  private WeatherCityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout voiceLayout, @NonNull RecyclerView contentRecyclerView,
      @NonNull LottieAnimationView voiceDefaultAnimation,
      @NonNull LottieAnimationView voicePlayingAnimation, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView cityNameText, @NonNull TextView voiceDownText,
      @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.voiceLayout = voiceLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.voiceDefaultAnimation = voiceDefaultAnimation;
    this.voicePlayingAnimation = voicePlayingAnimation;
    this.refreshLayout = refreshLayout;
    this.cityNameText = cityNameText;
    this.voiceDownText = voiceDownText;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and returns the layout root. addView
    // attaches it afterwards when asked, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.weather_city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCityFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked from cl_voice to tv_voice_text, and each lookup searches the whole subtree
      // of rootView. The first id not found is the one reported, and the remaining ids are not
      // searched.
      id = R.id.cl_voice;
      ConstraintLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.lottie_voice_default;
      LottieAnimationView voiceDefaultAnimation = rootView.findViewById(id);
      if (voiceDefaultAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_voice_playing;
      LottieAnimationView voicePlayingAnimation = rootView.findViewById(id);
      if (voicePlayingAnimation == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and must match the layout exactly for
      // the lookup to succeed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityNameText = rootView.findViewById(id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.tv_voice_down;
      TextView voiceDownText = rootView.findViewById(id);
      if (voiceDownText == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      TextView voiceText = rootView.findViewById(id);
      if (voiceText == null) {
        break missingId;
      }

      // The casts and the argument order must match the constructor. Three of the values are
      // TextViews, so swapping them would compile and bind the wrong views.
      return new WeatherCityFragmentBinding((FrameLayout) rootView, voiceLayout, contentRecyclerView,
          voiceDefaultAnimation, voicePlayingAnimation, refreshLayout, cityNameText, voiceDownText,
          voiceText);
    }
    // Reached only through a break, so id names the first missing view. For example, if
    // lottie_voice_playing is absent, the message ends with its full resource name, and the first
    // three views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
