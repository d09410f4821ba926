/*
 * Binds the air detail info item, a ConstraintLayout root holding two text views and a plain View.
 * inflate creates the tree from black_weather_air_detailinfo_item_layout. bind resolves the three
 * children in order and returns a binding only when all are found. All three ids come from the
 * com.lorvaria.notification R class, so the layout must use ids that match those values.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.textview.RegularTextView;

import unnamed.StringDecoder;

public final class BlackWeatherAirDetailinfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView airQualityText;

  @NonNull
  public final TextView airQualityLabel;

  @NonNull
  public final View temperatureView;

  private BlackWeatherAirDetailinfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView airQualityText, @NonNull TextView airQualityLabel,
      @NonNull View temperatureView) {
    this.rootView = rootView;
    this.airQualityText = airQualityText;
    this.airQualityLabel = airQualityLabel;
    this.temperatureView = temperatureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackWeatherAirDetailinfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackWeatherAirDetailinfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; the root is added only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.black_weather_air_detailinfo_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackWeatherAirDetailinfoItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first missing child ends the lookups: tv_air_qua, then tv_air_quality, then view_wendu,
    // with id left at the one that failed.
    missingId: {
      id = com.lorvaria.notification.R.id.tv_air_qua;
      RegularTextView airQualityText = rootView.findViewById(id);
      if (airQualityText == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.tv_air_quality;
      TextView airQualityLabel = rootView.findViewById(id);
      if (airQualityLabel == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.view_wendu;
      // temperatureView is a plain View, so the lookup accepts any view type under this id.
      View temperatureView = rootView.findViewById(id);
      if (temperatureView == null) {
        break missingId;
      }

      return new BlackWeatherAirDetailinfoItemLayoutBinding((ConstraintLayout) rootView,
          airQualityText, airQualityLabel, temperatureView);
    }
    // The failed id's resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
