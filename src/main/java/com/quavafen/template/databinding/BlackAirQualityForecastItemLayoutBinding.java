/*
 * Binds the forecast item layout: a LinearLayout root holding four text views for the value, its
 * description, the date and the week. inflate creates the tree from
 * black_air_quality_forecast_item_layout, and bind looks up each text view in order, building the
 * binding only when all four exist. The container field is the root itself, not a separate child,
 * so getRoot and container return the same LinearLayout.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.CustomFontTextView;

import unnamed.StringDecoder;

public final class BlackAirQualityForecastItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CustomFontTextView numberText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView weekText;

  private BlackAirQualityForecastItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView descriptionText,
      @NonNull CustomFontTextView numberText, @NonNull TextView dateText,
      @NonNull TextView weekText) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionText = descriptionText;
    this.numberText = numberText;
    this.dateText = dateText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackAirQualityForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackAirQualityForecastItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters while attachment waits for the flag; with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.black_air_quality_forecast_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackAirQualityForecastItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;
      // Lookups break out at the first null in this order: tv_aq_desc, tv_aq_num, tv_date,
      // tv_week; e.g. with tv_date missing, id holds R.id.tv_date and tv_week is never searched.
      id = R.id.tv_aq_desc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_aq_num;
      CustomFontTextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      return new BlackAirQualityForecastItemLayoutBinding((LinearLayout) rootView, container,
          descriptionText, numberText, dateText, weekText);
    }
    // getResourceName gives the failed id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
