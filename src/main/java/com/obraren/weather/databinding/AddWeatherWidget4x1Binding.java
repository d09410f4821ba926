/*
 * Binds the add_weather_widget_4x1 layout: a FrameLayout root plus eleven child views for icons,
 * texts, a refresh area and an inner RelativeLayout. inflate creates the tree, optionally adds it
 * to a parent, and passes it to bind. bind checks the ids in a fixed order from iv_air to
 * tv_weather, then builds the holder, or throws naming the first view it could not find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AddWeatherWidget4x1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView airIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final LinearLayout refreshLayout;

  /**
   * This is not the root: it is the RelativeLayout found by rl_widget_root inside the FrameLayout
   * root.
   */
  @NonNull
  public final RelativeLayout widgetRoot;

  @NonNull
  public final TextView airText;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weatherText;

  /**
   * Takes the twelve views in the order bind passes them; mixing up two TextView arguments would
   * still compile but bind the wrong views.
   */
  private AddWeatherWidget4x1Binding(@NonNull FrameLayout root, @NonNull ImageView airIcon,
      @NonNull ImageView locationIcon, @NonNull ImageView weatherIcon,
      @NonNull LinearLayout refreshLayout, @NonNull RelativeLayout widgetRoot,
      @NonNull TextView airText, @NonNull TextView currentText, @NonNull TextView locationText,
      @NonNull TextView tempText, @NonNull TextView timeText, @NonNull TextView weatherText) {
    this.root = root;
    this.airIcon = airIcon;
    this.locationIcon = locationIcon;
    this.weatherIcon = weatherIcon;
    this.refreshLayout = refreshLayout;
    this.widgetRoot = widgetRoot;
    this.airText = airText;
    this.currentText = currentText;
    this.locationText = locationText;
    this.tempText = tempText;
    this.timeText = timeText;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddWeatherWidget4x1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWeatherWidget4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.add_weather_widget_4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWeatherWidget4x1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, and later lookups are skipped.
    missingId: {
      id = R.id.iv_air;
      ImageView airIcon = rootView.findViewById(id);
      if (airIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // If rl_widget_root is absent, the four earlier lookups have already passed, and the break
      // leaves id at rl_widget_root for the message.
      id = R.id.rl_widget_root;
      RelativeLayout widgetRoot = rootView.findViewById(id);
      if (widgetRoot == null) {
        break missingId;
      }

      id = R.id.tv_air;
      TextView airText = rootView.findViewById(id);
      if (airText == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = rootView.findViewById(id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new AddWeatherWidget4x1Binding((FrameLayout) rootView, airIcon, locationIcon,
          weatherIcon, refreshLayout, widgetRoot, airText, currentText, locationText, tempText,
          timeText, weatherText);
    }
    // The message is the decoded prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
