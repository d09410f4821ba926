/*
 * Binds the weather header layout's child views to typed fields, so callers can fill in the icon,
 * air-quality block, date, temperature and description without looking each view up again. The two
 * inflate overloads build the layout and pass its root to bind; bind can also be called directly
 * on a root that has already been inflated. bind searches six ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A finished binding holds only the root
 * and the view references; it keeps no other state.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherHeaderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout aqLayout;

  @NonNull
  public final TextView airQuality;

  @NonNull
  public final TextView date;

  @NonNull
  public final MediumTextView temperature;

  @NonNull
  public final MediumTextView weatherDescription;

  /**
   * Private, so that each instance comes from bind, which has already checked every view against
   * null.
   */
  private WeatherHeaderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView weatherIcon, @NonNull LinearLayout aqLayout,
      @NonNull TextView airQuality, @NonNull TextView date, @NonNull MediumTextView temperature,
      @NonNull MediumTextView weatherDescription) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.aqLayout = aqLayout;
    this.airQuality = airQuality;
    this.date = date;
    this.temperature = temperature;
    this.weatherDescription = weatherDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and calls addView itself, so parent only supplies layout
    // params during inflation; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.weather_header_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null result breaks out of this block and skips the later lookups; for example, if
    // tv_date is absent, id is left at R.id.tv_date and the two temperature and description
    // lookups never run.
    missingId: {
      id = R.id.iv_weather_icon;
      // findViewById is generic, so the assignment casts to ImageView, and a view of another type
      // under this id throws ClassCastException instead of taking the break.
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_aq_layout;
      LinearLayout aqLayout = rootView.findViewById(id);
      if (aqLayout == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView airQuality = rootView.findViewById(id);
      if (airQuality == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MediumTextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_weather_description;
      MediumTextView weatherDescription = rootView.findViewById(id);
      if (weatherDescription == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all six lookups have succeeded.
      return new WeatherHeaderItemLayoutBinding((ConstraintLayout) rootView, weatherIcon,
          aqLayout, airQuality, date, temperature, weatherDescription);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, which is appended to the decoded prefix for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
