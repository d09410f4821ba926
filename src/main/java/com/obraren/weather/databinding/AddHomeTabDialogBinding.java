/*
 * Gives typed access to the fifteen child views of the add_home_tab_dialog layout, whose root is a
 * LinearLayout. inflate builds the view tree without attaching it, adds it to the parent only when
 * asked, then hands it to bind. bind looks up each child in a fixed order and either returns a
 * fully filled holder or throws naming the first absent view, so no field of a returned holder is
 * null.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * The constructor is private and every field is final, so holders exist only through bind and
 * never change after it.
 */
public final class AddHomeTabDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView appTitle;

  /**
   * Field names differ from the layout ids: this one comes from bt_add, and closeIcon comes from
   * iv_close.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView momentText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView weatherText;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * The argument order must match the call in bind; most parameters share the TextView type, so a
   * swapped pair would still compile and bind the wrong view.
   */
  private AddHomeTabDialogBinding(@NonNull LinearLayout root, @NonNull TextView appTitle,
      @NonNull Button addButton, @NonNull TextView dialogTitle, @NonNull ImageView closeIcon,
      @NonNull ImageView locationIcon, @NonNull TextView currentText, @NonNull TextView dateText,
      @NonNull TextView dayText, @NonNull TextView locationText, @NonNull TextView momentText,
      @NonNull TextView sizeText, @NonNull TextView tempText, @NonNull TextView timeText,
      @NonNull TextView weatherText, @NonNull ImageView weatherIcon) {
    this.root = root;
    this.appTitle = appTitle;
    this.addButton = addButton;
    this.dialogTitle = dialogTitle;
    this.closeIcon = closeIcon;
    this.locationIcon = locationIcon;
    this.currentText = currentText;
    this.dateText = dateText;
    this.dayText = dayText;
    this.locationText = locationText;
    this.momentText = momentText;
    this.sizeText = sizeText;
    this.tempText = tempText;
    this.timeText = timeText;
    this.weatherText = weatherText;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddHomeTabDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHomeTabDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added below instead, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.add_home_tab_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHomeTabDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the error path after the block can still
    // read which lookup failed.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView appTitle = rootView.findViewById(id);
      if (appTitle == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these views need not be direct
      // children of the LinearLayout.
      id = R.id.bt_add;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_moment;
      TextView momentText = rootView.findViewById(id);
      if (momentText == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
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

      // This is the last lookup: if the fourteen earlier ones succeed but weather_icon is absent,
      // the exception names weather_icon.
      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new AddHomeTabDialogBinding((LinearLayout) rootView, appTitle, addButton, dialogTitle,
          closeIcon, locationIcon, currentText, dateText, dayText, locationText, momentText,
          sizeText, tempText, timeText, weatherText, weatherIcon);
    }
    // This is reached only through a break, so id holds the id of the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
