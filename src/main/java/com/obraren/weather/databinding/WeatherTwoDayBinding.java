/*
 * Gives typed access to the views of the weather_two_day layout, whose root is a ConstraintLayout.
 * The views include a TextSwitcher and two custom WeatherHeaderItemNewLayout items for today and
 * tomorrow. The inflate overloads create the layout and pass its root to bind. bind resolves every
 * child by id in a fixed order and either returns the holder with all fields set or throws an
 * exception naming the first id it could not find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.WeatherHeaderItemNewLayout;

import unnamed.StringDecoder;

/**
 * The fields only hold references; any state shown in these views lives in the views themselves,
 * and the binding stays valid only as long as they stay in the tree.
 */
public final class WeatherTwoDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final View clDayViewBg;

  @NonNull
  public final ImageView ivNorWarningImg;

  @NonNull
  public final LinearLayout llNorWarningImgBg;

  @NonNull
  public final LinearLayout llNorWarningTips;

  @NonNull
  public final LinearLayout llWaringTips;

  @NonNull
  public final LinearLayout rvSuitList;

  /**
   * A TextSwitcher animates between its two child views when its text changes; the binding holds
   * only the switcher, not those children.
   */
  @NonNull
  public final TextSwitcher tvTemperatureMuitSwitchtext;

  @NonNull
  public final TextView tvTemperatureUpDown;

  @NonNull
  public final TextView tvWaringTipsImg;

  @NonNull
  public final TextView tvWaringTipsText;

  @NonNull
  public final View viewGap;

  /**
   * Both header items share the custom WeatherHeaderItemNewLayout type, so bind throws
   * ClassCastException if either id names a view of another class.
   */
  @NonNull
  public final WeatherHeaderItemNewLayout whilToday;

  @NonNull
  public final WeatherHeaderItemNewLayout whilTomorrow;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private WeatherTwoDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull View clDayViewBg,
      @NonNull ImageView ivNorWarningImg, @NonNull LinearLayout llNorWarningImgBg,
      @NonNull LinearLayout llNorWarningTips, @NonNull LinearLayout llWaringTips,
      @NonNull LinearLayout rvSuitList, @NonNull TextSwitcher tvTemperatureMuitSwitchtext,
      @NonNull TextView tvTemperatureUpDown, @NonNull TextView tvWaringTipsImg,
      @NonNull TextView tvWaringTipsText, @NonNull View viewGap,
      @NonNull WeatherHeaderItemNewLayout whilToday,
      @NonNull WeatherHeaderItemNewLayout whilTomorrow) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clDayViewBg = clDayViewBg;
    this.ivNorWarningImg = ivNorWarningImg;
    this.llNorWarningImgBg = llNorWarningImgBg;
    this.llNorWarningTips = llNorWarningTips;
    this.llWaringTips = llWaringTips;
    this.rvSuitList = rvSuitList;
    this.tvTemperatureMuitSwitchtext = tvTemperatureMuitSwitchtext;
    this.tvTemperatureUpDown = tvTemperatureUpDown;
    this.tvWaringTipsImg = tvWaringTipsImg;
    this.tvWaringTipsText = tvWaringTipsText;
    this.viewGap = viewGap;
    this.whilToday = whilToday;
    this.whilTomorrow = whilTomorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherTwoDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherTwoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root joins parent only through addView,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_two_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the returned holder refers to the same views that now
    // sit in parent.
    return bind(root);
  }

  /**
   * Looks up the ids in the order written below, assigning id first each time. For example, if
   * view_gap is absent, the eleven lookups before it succeed, id holds R.id.view_gap at the break,
   * and the two header lookups are skipped. When a view is renamed in the layout XML, its id here
   * has to change with it.
   */
  @NonNull
  public static WeatherTwoDayBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so a view with this id anywhere in the
      // tree satisfies the check, and if the id occurs twice the first match found is used.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_day_view_bg;
      View clDayViewBg = rootView.findViewById(id);
      if (clDayViewBg == null) {
        break missingId;
      }

      id = R.id.iv_nor_waring_img;
      ImageView ivNorWarningImg = rootView.findViewById(id);
      if (ivNorWarningImg == null) {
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

      id = R.id.rv_suit_list;
      LinearLayout rvSuitList = rootView.findViewById(id);
      if (rvSuitList == null) {
        break missingId;
      }

      id = R.id.tv_temperature_muit_switchtext;
      TextSwitcher tvTemperatureMuitSwitchtext = rootView.findViewById(id);
      if (tvTemperatureMuitSwitchtext == null) {
        break missingId;
      }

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

      id = R.id.view_gap;
      View viewGap = rootView.findViewById(id);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.whil_today;
      WeatherHeaderItemNewLayout whilToday = rootView.findViewById(id);
      if (whilToday == null) {
        break missingId;
      }

      id = R.id.whil_tomorrow;
      WeatherHeaderItemNewLayout whilTomorrow = rootView.findViewById(id);
      if (whilTomorrow == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; a different root
      // type throws ClassCastException here.
      return new WeatherTwoDayBinding((ConstraintLayout) rootView, clBottom, clDayViewBg,
          ivNorWarningImg, llNorWarningImgBg, llNorWarningTips, llWaringTips, rvSuitList,
          tvTemperatureMuitSwitchtext, tvTemperatureUpDown, tvWaringTipsImg, tvWaringTipsText,
          viewGap, whilToday, whilTomorrow);
    }
    // Reached only through a break, so id names the first missing view, and its package:type/entry
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
