/*
 * Binds the great_weather_15day_item_horizontal_layout layout, a LinearLayout root with an icon, a
 * temperature text and a time text. bind finds the three children by id in order and throws on the
 * first missing one; inflate delegates to it. itemContainer is the root itself, so it and
 * getRoot() are the same object.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatWeather15dayItemHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView timeText;

  private GreatWeather15dayItemHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView weatherIcon, @NonNull LinearLayout itemContainer,
      @NonNull TextView temperatureText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.itemContainer = itemContainer;
    this.temperatureText = temperatureText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeather15dayItemHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeather15dayItemHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the view is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.great_weather_15day_item_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeather15dayItemHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view. If
    // tv_temperature_item is absent, id holds it and tv_time is skipped.
    missingId: {
      id = R.id.iv_weather_item;
      ImageView weatherIcon = rootView.findViewById(R.id.iv_weather_item);
      if (weatherIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing and leaves id unchanged. A
      // root of another type fails this cast with ClassCastException.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_temperature_item;
      TextView temperatureText = rootView.findViewById(R.id.tv_temperature_item);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(R.id.tv_time);
      if (timeText == null) {
        break missingId;
      }

      return new GreatWeather15dayItemHorizontalLayoutBinding((LinearLayout) rootView, weatherIcon,
          itemContainer, temperatureText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
