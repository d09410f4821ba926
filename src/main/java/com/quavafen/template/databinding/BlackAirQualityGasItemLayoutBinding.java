/*
 * Binds the gas item layout, whose LinearLayout root holds a separate LinearLayout (ll_msg) plus a
 * number, an info text, a title and a plain View. inflate creates the tree from
 * black_air_quality_gas_item_layout and passes it to bind. bind finds the five children in order
 * and fails on the first missing one. Unlike the forecast item binding, container here is a child
 * found by id, distinct from the root returned by getRoot.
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

public final class BlackAirQualityGasItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView numberText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View qualityView;

  private BlackAirQualityGasItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CustomFontTextView numberText,
      @NonNull TextView infoText, @NonNull TextView titleText, @NonNull View qualityView) {
    this.rootView = rootView;
    this.container = container;
    this.numberText = numberText;
    this.infoText = infoText;
    this.titleText = titleText;
    this.qualityView = qualityView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackAirQualityGasItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackAirQualityGasItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; the root is added to it afterwards when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.black_air_quality_gas_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackAirQualityGasItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup breaks past the constructor call, and the id left in place names the
    // failing view, e.g. R.id.tv_info when only that one is missing.
    missingId: {
      id = R.id.ll_msg;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_gas_num;
      CustomFontTextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_gas_quality;
      // qualityView is typed as View, so any view class with this id satisfies the lookup.
      View qualityView = rootView.findViewById(id);
      if (qualityView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new BlackAirQualityGasItemLayoutBinding((LinearLayout) rootView, container,
          numberText, infoText, titleText, qualityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
