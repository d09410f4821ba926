/*
 * Wraps the views of the air_quality_forecast_item_layout resource in typed fields so callers
 * avoid repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which finds four child views by id and hands them, with the root, to the private
 * constructor. If a view is not found, a NullPointerException names the missing id. The root is
 * exposed twice, through getRoot() and through the container field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirQualityForecastItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAqDesc;

  @NonNull
  public final CustomFontTextView tvAqNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private AirQualityForecastItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvAqDesc,
      @NonNull CustomFontTextView tvAqNum, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.container = container;
    this.tvAqDesc = tvAqDesc;
    this.tvAqNum = tvAqNum;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.air_quality_forecast_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityForecastItemLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any id is checked if the layout's root element is not a
    // LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id before calling findViewById, so a break leaves id naming the first
    // view not found. For example, if tv_date is absent, id holds R.id.tv_date and the tv_week
    // lookup never runs.
    missingId: {
      id = R.id.tv_aq_desc;
      TextView tvAqDesc = rootView.findViewById(id);
      if (tvAqDesc == null) {
        break missingId;
      }

      id = R.id.tv_aq_num;
      CustomFontTextView tvAqNum = rootView.findViewById(id);
      if (tvAqNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      return new AirQualityForecastItemLayoutBinding((LinearLayout) rootView, container, tvAqDesc,
          tvAqNum, tvDate, tvWeek);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.obraren.weather:id/tv_date, which is appended to the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
