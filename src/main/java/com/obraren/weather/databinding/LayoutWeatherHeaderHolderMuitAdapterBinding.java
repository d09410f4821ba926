/*
 * Binds a layout rooted in a LinearLayout that holds three LinearLayout containers, an ImageView
 * and four TextViews found by id. bind reuses the root itself as the content field and then
 * resolves the eight children in order. It builds the binding only when all eight are present and
 * otherwise throws with the missing id's name. The inflate overloads always route through bind.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutWeatherHeaderHolderMuitAdapterBinding implements ViewBinding {
  /**
   * This is the same object as content; both fields come from the single cast in bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  /**
   * Several fields get their values from ids spelled with "waring", such as R.id.iv_nor_waring_img
   * here. Search by the id when tracing a field back to the layout XML.
   */
  @NonNull
  public final ImageView ivNorWarningImg;

  @NonNull
  public final LinearLayout llNorWarningImgBg;

  /**
   * Filled from R.id.ll_nor_warning_tips, which is a different id from ll_waring_tips behind
   * llWarningTips.
   */
  @NonNull
  public final LinearLayout llNorWarningTips;

  @NonNull
  public final LinearLayout llWarningTips;

  @NonNull
  public final TextView tvTemperatureMuit;

  @NonNull
  public final TextView tvTemperatureUpDown;

  @NonNull
  public final TextView tvWarningTipsImg;

  @NonNull
  public final TextView tvWarningTipsText;

  private LayoutWeatherHeaderHolderMuitAdapterBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout content, @NonNull ImageView ivNorWarningImg,
      @NonNull LinearLayout llNorWarningImgBg, @NonNull LinearLayout llNorWarningTips,
      @NonNull LinearLayout llWarningTips, @NonNull TextView tvTemperatureMuit,
      @NonNull TextView tvTemperatureUpDown, @NonNull TextView tvWarningTipsImg,
      @NonNull TextView tvWarningTipsText) {
    this.root = root;
    this.content = content;
    this.ivNorWarningImg = ivNorWarningImg;
    this.llNorWarningImgBg = llNorWarningImgBg;
    this.llNorWarningTips = llNorWarningTips;
    this.llWarningTips = llWarningTips;
    this.tvTemperatureMuit = tvTemperatureMuit;
    this.tvTemperatureUpDown = tvTemperatureUpDown;
    this.tvWarningTipsImg = tvWarningTipsImg;
    this.tvWarningTipsText = tvWarningTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWeatherHeaderHolderMuitAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherHeaderHolderMuitAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is attached solely by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_weather_header_holder_muit_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherHeaderHolderMuitAdapterBinding bind(@NonNull View rootView) {
    // The root view itself is the content layout; the remaining children are looked up
    // and the first one missing is reported by its resource name.
    LinearLayout content = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before any id is checked.
    int id;
    // If both R.id.tv_temperature_muit and R.id.tv_waring_tips_text are missing, only the first is
    // reported, because the lookups stop at the first failure.
    missingId: {
      id = R.id.iv_nor_waring_img;
      ImageView ivNorWaringImg = rootView.findViewById(id);
      if (ivNorWaringImg == null) {
        break missingId;
      }

      id = R.id.ll_nor_warning_img_bg;
      LinearLayout llNorWarningImgBg = rootView.findViewById(id);
      if (llNorWarningImgBg == null) {
        break missingId;
      }

      id = R.id.ll_nor_warning_tips;
      LinearLayout llNorWarningTips = rootView.findViewById(id);
      if (llNorWarningTips == null) {
        break missingId;
      }

      id = R.id.ll_waring_tips;
      LinearLayout llWaringTips = rootView.findViewById(id);
      if (llWaringTips == null) {
        break missingId;
      }

      id = R.id.tv_temperature_muit;
      TextView tvTemperatureMuit = rootView.findViewById(id);
      if (tvTemperatureMuit == null) {
        break missingId;
      }

      // This id mixes case (upDown); it must match the layout XML exactly for the lookup to
      // succeed.
      id = R.id.tv_temperature_upDown;
      TextView tvTemperatureUpDown = rootView.findViewById(id);
      if (tvTemperatureUpDown == null) {
        break missingId;
      }

      id = R.id.tv_waring_tips_img;
      TextView tvWaringTipsImg = rootView.findViewById(id);
      if (tvWaringTipsImg == null) {
        break missingId;
      }

      id = R.id.tv_waring_tips_text;
      TextView tvWaringTipsText = rootView.findViewById(id);
      if (tvWaringTipsText == null) {
        break missingId;
      }

      // content is passed twice, first as the root and then as the content field, so the two
      // fields are always identical.
      return new LayoutWeatherHeaderHolderMuitAdapterBinding(content,
          content, ivNorWaringImg, llNorWarningImgBg, llNorWarningTips, llWaringTips,
          tvTemperatureMuit, tvTemperatureUpDown, tvWaringTipsImg, tvWaringTipsText);
    }
    // id holds the id that failed; its qualified name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
