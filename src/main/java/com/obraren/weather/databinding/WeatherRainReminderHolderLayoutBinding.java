/*
 * Gives typed access to the views of the weather_rain_reminder_holder_layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind checks
 * each child by id and either returns a filled holder or throws an exception naming the first
 * absent id. The animated background is a LottieAnimationView from the Lottie library.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherRainReminderHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStopTheRain;

  @NonNull
  public final ImageView ivWeatherRainReminder;

  @NonNull
  public final ImageView ivWeatherRainReminderBg;

  /**
   * Because this field is typed as LottieAnimationView, the view declared under this id must be
   * that class or a subclass; otherwise the typed findViewById assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieWeatherRainReminderBg;

  @NonNull
  public final TextView tvWeatherRainReminderText;

  private WeatherRainReminderHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStopTheRain, @NonNull ImageView ivWeatherRainReminder,
      @NonNull ImageView ivWeatherRainReminderBg,
      @NonNull LottieAnimationView lottieWeatherRainReminderBg,
      @NonNull TextView tvWeatherRainReminderText) {
    this.rootView = rootView;
    this.ivStopTheRain = ivStopTheRain;
    this.ivWeatherRainReminder = ivWeatherRainReminder;
    this.ivWeatherRainReminderBg = ivWeatherRainReminderBg;
    this.lottieWeatherRainReminderBg = lottieWeatherRainReminderBg;
    this.tvWeatherRainReminderText = tvWeatherRainReminderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRainReminderHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherRainReminderHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is left to addView below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_rain_reminder_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in this order: iv_stop_the_rain, iv_WeatherRainReminder,
   * iv_WeatherRainReminderBg, lottie_WeatherRainReminderBg, tv_WeatherRainReminderText. For
   * example, if only the text view is missing, four lookups succeed and id ends as
   * R.id.tv_WeatherRainReminderText when the break happens.
   */
  @NonNull
  public static WeatherRainReminderHolderLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_stop_the_rain;
      ImageView ivStopTheRain = rootView.findViewById(id);
      if (ivStopTheRain == null) {
        break missingId;
      }

      id = R.id.iv_WeatherRainReminder;
      ImageView ivWeatherRainReminder = rootView.findViewById(id);
      if (ivWeatherRainReminder == null) {
        break missingId;
      }

      id = R.id.iv_WeatherRainReminderBg;
      ImageView ivWeatherRainReminderBg = rootView.findViewById(id);
      if (ivWeatherRainReminderBg == null) {
        break missingId;
      }

      id = R.id.lottie_WeatherRainReminderBg;
      LottieAnimationView lottieWeatherRainReminderBg = rootView.findViewById(id);
      if (lottieWeatherRainReminderBg == null) {
        break missingId;
      }

      id = R.id.tv_WeatherRainReminderText;
      TextView tvWeatherRainReminderText = rootView.findViewById(id);
      if (tvWeatherRainReminderText == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; a root from another layout throws
      // here even when all five ids are found.
      return new WeatherRainReminderHolderLayoutBinding((ConstraintLayout) rootView, ivStopTheRain,
          ivWeatherRainReminder, ivWeatherRainReminderBg, lottieWeatherRainReminderBg,
          tvWeatherRainReminderText);
    }
    // Reached only through a break, so id is the id of the first view that could not be found, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
