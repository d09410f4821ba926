/*
 * Binds ad layout style 03, which exposes only a Lottie animation view as the icon, along with its
 * root. The inflate overloads create the layout and pass its root to bind, which makes a single id
 * lookup and then casts the root. The container field and getRoot() return the same
 * RelativeLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherIndexAdStyle03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView adIcon;

  @NonNull
  public final RelativeLayout container;

  /**
   * Private, so every instance has passed bind's single null check; rootView and container are the
   * same reference.
   */
  private WeatherIndexAdStyle03Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView adIcon, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.adIcon = adIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherIndexAdStyle03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherIndexAdStyle03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root itself; attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.weather_index_ad_style03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherIndexAdStyle03Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, a break here can only carry R.id.iv_ad_icon.
    missingId: {
      id = R.id.iv_ad_icon;
      // The assignment casts to LottieAnimationView, so a plain ImageView under iv_ad_icon throws
      // ClassCastException instead of taking the break.
      LottieAnimationView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise, this cast throws ClassCastException after
      // the icon lookup has succeeded.
      RelativeLayout container = (RelativeLayout) rootView;

      return new WeatherIndexAdStyle03Binding((RelativeLayout) rootView, adIcon, container);
    }
    // Converts iv_ad_icon's numeric id to its resource name, which is appended to the decoded
    // prefix for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
