/*
 * Holds typed references to the views of the weather_header_holder_layout_new2 resource, with a
 * ConstraintLayout as root. Both inflate overloads funnel into bind. bind checks thirteen ids in a
 * fixed order and throws, naming the first one not found; otherwise it passes every view to the
 * private constructor. Fields are final and assigned once, so a binding never changes after bind
 * returns.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderHolderLayoutNew2Binding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this binding only accepts a layout whose top-level
   * view is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here R.id.bannerwarning is bound as a RecyclerView, while WeatherHeaderHolderLayoutBinding
   * binds the same id as a Banner. Each layout must use the type its binding declares.
   */
  @NonNull
  public final RecyclerView bannerwarning;

  @NonNull
  public final ConstraintLayout clAir;

  @NonNull
  public final LottieAnimationView lottieVoiceDefault;

  @NonNull
  public final LottieAnimationView lottieVoicePlaying;

  /**
   * R.id.space is bound as a ConstraintLayout here but as an android.widget.Space in
   * WeatherHeaderHolderLayoutNewBinding, so the two layouts are not interchangeable for this
   * field.
   */
  @NonNull
  public final ConstraintLayout space;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvCloudAtlas;

  @NonNull
  public final MediumTextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureSymbol;

  @NonNull
  public final TextView tvVoiceDown;

  @NonNull
  public final TextView tvVoiceText;

  @NonNull
  public final TextView tvWeatherDescription;

  @NonNull
  public final View viewAirQuality;

  /**
   * Called only from bind after each view has been found, which is what makes every public field
   * non-null.
   */
  private WeatherHeaderHolderLayoutNew2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerwarning, @NonNull ConstraintLayout clAir,
      @NonNull LottieAnimationView lottieVoiceDefault,
      @NonNull LottieAnimationView lottieVoicePlaying, @NonNull ConstraintLayout space,
      @NonNull TextView tvAirQuality, @NonNull TextView tvCloudAtlas,
      @NonNull MediumTextView tvTemperature, @NonNull TextView tvTemperatureSymbol,
      @NonNull TextView tvVoiceDown, @NonNull TextView tvVoiceText,
      @NonNull TextView tvWeatherDescription, @NonNull View viewAirQuality) {
    this.rootView = rootView;
    this.bannerwarning = bannerwarning;
    this.clAir = clAir;
    this.lottieVoiceDefault = lottieVoiceDefault;
    this.lottieVoicePlaying = lottieVoicePlaying;
    this.space = space;
    this.tvAirQuality = tvAirQuality;
    this.tvCloudAtlas = tvCloudAtlas;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureSymbol = tvTemperatureSymbol;
    this.tvVoiceDown = tvVoiceDown;
    this.tvVoiceText = tvVoiceText;
    this.tvWeatherDescription = tvWeatherDescription;
    this.viewAirQuality = viewAirQuality;
  }

  /**
   * Returns the root with its ConstraintLayout type instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new view, not parent. parent is
    // still passed so the inflater can derive layout params from it.
    View root = inflater.inflate(R.layout.weather_header_holder_layout_new2, parent, false);
    // The add happens after inflation, so bind always receives the inflated root whether or not it
    // was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderHolderLayoutNew2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Lookups stop at the first null. If cl_air and tv_voice_text were both missing, only cl_air
    // would be named, because it is checked earlier.
    missingId: {
      id = R.id.bannerwarning;
      // A view found under this id but of another type throws ClassCastException on this
      // assignment rather than reaching the null check.
      RecyclerView bannerwarning = rootView.findViewById(id);
      if (bannerwarning == null) {
        break missingId;
      }

      id = R.id.cl_air;
      ConstraintLayout clAir = rootView.findViewById(id);
      if (clAir == null) {
        break missingId;
      }

      id = R.id.lottie_voice_default;
      LottieAnimationView lottieVoiceDefault = rootView.findViewById(id);
      if (lottieVoiceDefault == null) {
        break missingId;
      }

      id = R.id.lottie_voice_playing;
      LottieAnimationView lottieVoicePlaying = rootView.findViewById(id);
      if (lottieVoicePlaying == null) {
        break missingId;
      }

      id = R.id.space;
      ConstraintLayout space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_cloud_atlas;
      TextView tvCloudAtlas = rootView.findViewById(id);
      if (tvCloudAtlas == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MediumTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_symbol;
      TextView tvTemperatureSymbol = rootView.findViewById(id);
      if (tvTemperatureSymbol == null) {
        break missingId;
      }

      id = R.id.tv_voice_down;
      TextView tvVoiceDown = rootView.findViewById(id);
      if (tvVoiceDown == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      TextView tvVoiceText = rootView.findViewById(id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      TextView tvWeatherDescription = rootView.findViewById(id);
      if (tvWeatherDescription == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      // All thirteen views were found. The root cast to ConstraintLayout can still throw
      // ClassCastException if the layout's root has another type.
      return new WeatherHeaderHolderLayoutNew2Binding((ConstraintLayout) rootView, bannerwarning,
          clAir, lottieVoiceDefault, lottieVoicePlaying, space, tvAirQuality, tvCloudAtlas,
          tvTemperature, tvTemperatureSymbol, tvVoiceDown, tvVoiceText, tvWeatherDescription,
          viewAirQuality);
    }
    // id still holds the value whose lookup failed, and getResourceName expands it to the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's resource name is concatenated last, so it always closes the exception
    // message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
