/*
 * Binds the warning_page_item layout: a ConstraintLayout root with a warning icon, three text
 * views and a WarningColorView. inflate builds the tree and hands it to bind, which looks up the
 * five children by id in order and keeps them in final fields. bind throws a NullPointerException
 * naming the first missing id, so a renamed or removed id in the layout surfaces as soon as an
 * item is bound.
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
import com.obraren.weather.view.WarningColorView;

import unnamed.StringDecoder;

public final class WarningPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView warningDesc;

  @NonNull
  public final TextView warningTime;

  @NonNull
  public final TextView weatherWarningText;

  /**
   * bind only finds this view and sets no state on it.
   */
  @NonNull
  public final WarningColorView warningView;

  private WarningPageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView weatherIcon,
      @NonNull TextView warningDesc, @NonNull TextView warningTime,
      @NonNull TextView weatherWarningText, @NonNull WarningColorView warningView) {
    this.rootView = rootView;
    this.weatherIcon = weatherIcon;
    this.warningDesc = warningDesc;
    this.warningTime = warningTime;
    this.weatherWarningText = weatherWarningText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.warning_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningPageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If iv_weather_warning is found but tv_warning_dec is not, id ends as tv_warning_dec and
      // the last three lookups are skipped.
      id = R.id.iv_weather_warning;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Field names do not follow the ids (tv_warning_dec feeds warningDesc), so match by id when
      // editing the layout.
      id = R.id.tv_warning_dec;
      TextView warningDesc = rootView.findViewById(id);
      if (warningDesc == null) {
        break missingId;
      }

      id = R.id.tv_warning_time;
      TextView warningTime = rootView.findViewById(id);
      if (warningTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_warning;
      TextView weatherWarningText = rootView.findViewById(id);
      if (weatherWarningText == null) {
        break missingId;
      }

      id = R.id.warningview;
      WarningColorView warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WarningPageItemBinding((ConstraintLayout) rootView, weatherIcon, warningDesc,
          warningTime, weatherWarningText, warningView);
    }
    // Looks up the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
