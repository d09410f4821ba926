/*
 * Binds air_quality_gas_item_layout by looking up five views by id, in the order ll_msg,
 * tv_gas_num, tv_info, tv_title, view_gas_quality. The binding is built only when all five are
 * found; otherwise bind throws a NullPointerException naming the first missing id. Both inflate
 * overloads funnel into bind, so a tree inflated elsewhere can also be passed to bind directly.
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

public final class AirQualityGasItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView tvGasNum;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind only requires that some view carries view_gas_quality, whatever
   * its class.
   */
  @NonNull
  public final View viewGasQuality;

  private AirQualityGasItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CustomFontTextView tvGasNum,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull View viewGasQuality) {
    this.rootView = rootView;
    this.container = container;
    this.tvGasNum = tvGasNum;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.viewGasQuality = viewGasQuality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityGasItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityGasItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a given parent only supplies
    // LayoutParams until addView attaches the root.
    View root = inflater.inflate(R.layout.air_quality_gas_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityGasItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tv_info and tv_title are both missing, the block exits at tv_info and only that name
    // reaches the message, because id is reassigned before every lookup.
    missingId: {
      id = R.id.ll_msg;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_gas_num;
      CustomFontTextView tvGasNum = rootView.findViewById(id);
      if (tvGasNum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_gas_quality;
      View viewGasQuality = rootView.findViewById(id);
      if (viewGasQuality == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed, so a wrong
      // root type surfaces as ClassCastException rather than as a missing id.
      return new AirQualityGasItemLayoutBinding((LinearLayout) rootView, container, tvGasNum,
          tvInfo, tvTitle, viewGasQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
