/*
 * Binds one inflated item_calendardetail_layout view tree to ten typed child references: an ad
 * FrameLayout, an image, a ConstraintLayout, a LinearLayout, six text views and a
 * CustomFontTextView. The inflate overloads create the tree and hand it to bind. bind looks up the
 * ten ids in the order of the fields and stops at the first one that is absent, reporting that id
 * by its resource name. Several fields take names that differ from their ids, so the mapping in
 * bind is the place to check when the layout changes. The root must be a LinearLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemCalendardetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the fl_ad00_container id.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Filled from the imageView1 id.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the layout_lundar id.
   */
  @NonNull
  public final ConstraintLayout layoutLunar;

  @NonNull
  public final LinearLayout llYiji;

  @NonNull
  public final TextView textNongliDay;

  @NonNull
  public final TextView textNongliMonth;

  @NonNull
  public final TextView textNongliYear;

  /**
   * Filled from the text_weeek_day id. textWeekOfYear below comes from text_weeekofyear.
   */
  @NonNull
  public final TextView textWeekDay;

  @NonNull
  public final TextView textWeekOfYear;

  @NonNull
  public final CustomFontTextView tvLunarDate;

  /**
   * Private, so instances come only from bind. Argument order must match the order of the call in
   * bind, since most arguments share the TextView type and a swap would still compile.
   */
  private ItemCalendardetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView imageView,
      @NonNull ConstraintLayout layoutLunar, @NonNull LinearLayout llYiji,
      @NonNull TextView textNongliDay, @NonNull TextView textNongliMonth,
      @NonNull TextView textNongliYear, @NonNull TextView textWeekDay,
      @NonNull TextView textWeekOfYear, @NonNull CustomFontTextView tvLunarDate) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.layoutLunar = layoutLunar;
    this.llYiji = llYiji;
    this.textNongliDay = textNongliDay;
    this.textNongliMonth = textNongliMonth;
    this.textNongliYear = textNongliYear;
    this.textWeekDay = textWeekDay;
    this.textWeekOfYear = textWeekOfYear;
    this.tvLunarDate = tvLunarDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendardetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The resulting root has no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendardetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is added by hand with
    // addView rather than by the inflater.
    View root = inflater.inflate(R.layout.item_calendardetail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendardetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step assigns id before the lookup, so when the block is left, id names exactly the
      // view that was missing.
      id = R.id.fl_ad00_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_lundar;
      ConstraintLayout layoutLunar = rootView.findViewById(id);
      if (layoutLunar == null) {
        break missingId;
      }

      // For example, if ll_yiji is absent but the first three views are found, the block is left
      // here. The six text lookups after it are never run.
      id = R.id.ll_yiji;
      LinearLayout llYiji = rootView.findViewById(id);
      if (llYiji == null) {
        break missingId;
      }

      id = R.id.text_nongli_day;
      TextView textNongliDay = rootView.findViewById(id);
      if (textNongliDay == null) {
        break missingId;
      }

      id = R.id.text_nongli_month;
      TextView textNongliMonth = rootView.findViewById(id);
      if (textNongliMonth == null) {
        break missingId;
      }

      id = R.id.text_nongli_year;
      TextView textNongliYear = rootView.findViewById(id);
      if (textNongliYear == null) {
        break missingId;
      }

      id = R.id.text_weeek_day;
      TextView textWeekDay = rootView.findViewById(id);
      if (textWeekDay == null) {
        break missingId;
      }

      id = R.id.text_weeekofyear;
      TextView textWeekOfYear = rootView.findViewById(id);
      if (textWeekOfYear == null) {
        break missingId;
      }

      id = R.id.tv_lunardate;
      // CustomFontTextView is declared here. A plain TextView with this id would fail the generic
      // cast with ClassCastException.
      CustomFontTextView tvLunarDate = rootView.findViewById(id);
      if (tvLunarDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The LinearLayout cast is the last check, and
      // it throws ClassCastException for any other root type.
      return new ItemCalendardetailLayoutBinding((LinearLayout) rootView, adContainer, imageView,
          layoutLunar, llYiji, textNongliDay, textNongliMonth, textNongliYear, textWeekDay,
          textWeekOfYear, tvLunarDate);
    }
    // Reports the failing id by its full resource name, which is appended to the decoded message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
