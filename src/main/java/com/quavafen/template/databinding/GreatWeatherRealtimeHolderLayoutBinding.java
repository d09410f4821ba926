/*
 * Binds the views of the great_weather_realtime_holder_layout layout to typed fields, so callers
 * reach each child without doing their own lookups. Both inflate overloads end in bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up twelve child ids
 * in a fixed order and casts the root to ConstraintLayout. It builds the binding only when every
 * lookup succeeds; otherwise it throws and names the first id it could not find. All view
 * references are final, captured once at bind time.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.obraren.listenweather.page.view.ExcludeFontPaddingTextView;
import com.obraren.tools.view.textview.FakeBoldTextView;

import unnamed.StringDecoder;

public final class GreatWeatherRealtimeHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bannerWarning;

  /**
   * Holds the same object as rootView: bind fills it with the root itself, cast to
   * ConstraintLayout, not with a child found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoicePlayBg;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LottieAnimationView lottieVoicePlaying;

  @NonNull
  public final FakeBoldTextView tvAirQuality;

  @NonNull
  public final ExcludeFontPaddingTextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureBg;

  @NonNull
  public final FakeBoldTextView tvWeatherDescription;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewAddLocation;

  /**
   * Private, so instances come only from bind, which passes views that were all found under one
   * root and checked for null.
   */
  private GreatWeatherRealtimeHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerWarning, @NonNull ConstraintLayout container,
      @NonNull ImageView ivBg, @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoicePlayBg,
      @NonNull ImageView ivWeather, @NonNull LottieAnimationView lottieVoicePlaying,
      @NonNull FakeBoldTextView tvAirQuality, @NonNull ExcludeFontPaddingTextView tvTemperature,
      @NonNull TextView tvTemperatureBg, @NonNull FakeBoldTextView tvWeatherDescription,
      @NonNull View view3, @NonNull View viewAddLocation) {
    this.rootView = rootView;
    this.bannerWarning = bannerWarning;
    this.container = container;
    this.ivBg = ivBg;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoicePlayBg = ivVoicePlayBg;
    this.ivWeather = ivWeather;
    this.lottieVoicePlaying = lottieVoicePlaying;
    this.tvAirQuality = tvAirQuality;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureBg = tvTemperatureBg;
    this.tvWeatherDescription = tvWeatherDescription;
    this.view3 = view3;
    this.viewAddLocation = viewAddLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received; when built through inflate, it is attached to a parent only
    // if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static GreatWeatherRealtimeHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherRealtimeHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams from parent
    // without attaching the view. This way inflate returns the layout root rather than parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.great_weather_realtime_holder_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherRealtimeHolderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner_warning;
      RecyclerView bannerWarning = rootView.findViewById(id);
      if (bannerWarning == null) {
        break missingId;
      }

      // No lookup is done here; the cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = rootView.findViewById(id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.ivVoicePlayBg;
      ImageView ivVoicePlayBg = rootView.findViewById(id);
      if (ivVoicePlayBg == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.lottie_voice_playing;
      LottieAnimationView lottieVoicePlaying = rootView.findViewById(id);
      if (lottieVoicePlaying == null) {
        break missingId;
      }

      id = R.id.tv_airQuality;
      FakeBoldTextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      ExcludeFontPaddingTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperatureBg;
      TextView tvTemperatureBg = rootView.findViewById(id);
      if (tvTemperatureBg == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      FakeBoldTextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_addLocation;
      View viewAddLocation = rootView.findViewById(id);
      if (viewAddLocation == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view, so every field passed in is
      // non-null.
      return new GreatWeatherRealtimeHolderLayoutBinding((ConstraintLayout) rootView, bannerWarning,
          container, ivBg, ivVoicePlay, ivVoicePlayBg, ivWeather, lottieVoicePlaying, tvAirQuality,
          tvTemperature, tvTemperatureBg, tvWeatherDescription, view3, viewAddLocation);
    }
    // id still holds the last value assigned before the break, which is the first missing view.
    // For example, if only iv_bg is absent, the exception names iv_bg and the ten later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the full resource name from
    // the line above.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
