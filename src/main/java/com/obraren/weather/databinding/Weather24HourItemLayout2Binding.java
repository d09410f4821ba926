/*
 * Holds direct references to the icon, temperature, time, wind level and wind orientation views of
 * one weather24_hour_item_layout2 layout, whose root is a ConstraintLayout. Both inflate overloads
 * end in bind, and bind finds every child by id before the private constructor runs, so an
 * instance never holds a null view.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather24HourItemLayout2Binding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView windLevelText;

  @NonNull
  public final TextView windOrientationText;

  private Weather24HourItemLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView tempText, @NonNull TextView timeText,
      @NonNull TextView windLevelText, @NonNull TextView windOrientationText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tempText = tempText;
    this.timeText = timeText;
    this.windLevelText = windLevelText;
    this.windOrientationText = windOrientationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather24HourItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather24HourItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // next line attaches by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weather24_hour_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather24HourItemLayout2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails and the labeled block is left, the
    // exception names the first missing view: if tv_temp is absent, id is still R.id.tv_temp and
    // the later ids are never searched.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tempText = (TextView) rootView.findViewById(id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      TextView windLevelText = (TextView) rootView.findViewById(id);
      if (windLevelText == null) {
        break missingId;
      }

      id = R.id.tv_wind_orientation;
      TextView windOrientationText = (TextView) rootView.findViewById(id);
      if (windOrientationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Weather24HourItemLayout2Binding((ConstraintLayout) rootView, iconImage, tempText,
          timeText, windLevelText, windOrientationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
