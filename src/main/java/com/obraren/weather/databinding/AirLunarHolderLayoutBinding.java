/*
 * Binds the air_lunar_holder_layout views, including an included ad area that is wrapped in its
 * own LayoutAdMarqueeRectBinding rather than kept as a plain view. inflate creates the tree and
 * calls bind, which resolves each id in order, delegates the included view to the nested bind, and
 * throws naming the first id it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirLunarHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final ImageView jiIcon;

  @NonNull
  public final ImageView yiIcon;

  /**
   * Nested binding for the included rl_ad_rect_marquee view; the views inside the include are
   * reached through this field.
   */
  @NonNull
  public final LayoutAdMarqueeRectBinding adMarquee;

  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final TextView jiText;

  @NonNull
  public final TextView yiText;

  private AirLunarHolderLayoutBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout calendarLayout, @NonNull TextView dateDay,
      @NonNull ImageView jiIcon, @NonNull ImageView yiIcon,
      @NonNull LayoutAdMarqueeRectBinding adMarquee, @NonNull CustomFontTextView dateText,
      @NonNull TextView jiText, @NonNull TextView yiText) {
    this.root = root;
    this.calendarLayout = calendarLayout;
    this.dateDay = dateDay;
    this.jiIcon = jiIcon;
    this.yiIcon = yiIcon;
    this.adMarquee = adMarquee;
    this.dateText = dateText;
    this.jiText = jiText;
    this.yiText = yiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AirLunarHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static AirLunarHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.air_lunar_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirLunarHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_calendar;
      ConstraintLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = rootView.findViewById(id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.icon_ji;
      ImageView jiIcon = rootView.findViewById(id);
      if (jiIcon == null) {
        break missingId;
      }

      id = R.id.icon_yi;
      ImageView yiIcon = rootView.findViewById(id);
      if (yiIcon == null) {
        break missingId;
      }

      // The include is first located by its id in this layout, so a missing include is reported
      // here under rl_ad_rect_marquee.
      id = R.id.rl_ad_rect_marquee;
      View rlAdRectMarquee = rootView.findViewById(id);
      if (rlAdRectMarquee == null) {
        break missingId;
      }
      // Only after the include is found is it passed to the nested bind, which resolves the views
      // inside it.
      LayoutAdMarqueeRectBinding adMarquee = LayoutAdMarqueeRectBinding.bind(rlAdRectMarquee);

      id = R.id.tv_date;
      // findViewById is generic, so if this id holds a view that is not a CustomFontTextView, the
      // assignment throws ClassCastException.
      CustomFontTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView jiText = rootView.findViewById(id);
      if (jiText == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView yiText = rootView.findViewById(id);
      if (yiText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new AirLunarHolderLayoutBinding((LinearLayout) rootView, calendarLayout, dateDay,
          jiIcon, yiIcon, adMarquee, dateText, jiText, yiText);
    }
    // id holds the first id that failed here; a failure inside the nested bind does not pass
    // through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
