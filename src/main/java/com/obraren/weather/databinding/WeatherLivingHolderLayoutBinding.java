/*
 * Binds the weather_living_holder_layout tree, whose eight children include a ConstraintLayout, a
 * RecyclerView and a custom-font date view, to typed fields. inflate delegates to bind. bind finds
 * each child by id in a set order and creates the object only when all eight exist, so no field is
 * ever null. If any child is missing, bind throws a NullPointerException that carries the resource
 * name of the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class WeatherLivingHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view under cl_calendar must be that class or one of its
   * subclasses for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout calendarLayout;

  /**
   * Only the RecyclerView reference is kept. Its adapter and layout manager are not touched in
   * this class.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final ImageView iconJi;

  @NonNull
  public final ImageView iconYi;

  /**
   * The view under tv_date must be a CustomFontTextView, a narrower type than the plain TextView
   * fields beside it.
   */
  @NonNull
  public final CustomFontTextView dateText;

  @NonNull
  public final TextView jiText;

  @NonNull
  public final TextView yiText;

  private WeatherLivingHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout calendarLayout, @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView dateDay, @NonNull ImageView iconJi, @NonNull ImageView iconYi,
      @NonNull CustomFontTextView dateText, @NonNull TextView jiText, @NonNull TextView yiText) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.dateDay = dateDay;
    this.iconJi = iconJi;
    this.iconYi = iconYi;
    this.dateText = dateText;
    this.jiText = jiText;
    this.yiText = yiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherLivingHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherLivingHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.weather_living_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherLivingHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block. The return at its end runs only if no check
    // failed.
    missingId: {
      // The lookup order fixes which id gets reported: with both icon_ji and tv_yi absent, the
      // message names icon_ji because it is checked first.
      id = R.id.cl_calendar;
      ConstraintLayout calendarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.content_recycler_view;
      // A cast failure here throws ClassCastException immediately and skips the missing-id
      // message.
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.date_day;
      TextView dateDay = (TextView) rootView.findViewById(id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.icon_ji;
      ImageView iconJi = (ImageView) rootView.findViewById(id);
      if (iconJi == null) {
        break missingId;
      }

      id = R.id.icon_yi;
      ImageView iconYi = (ImageView) rootView.findViewById(id);
      if (iconYi == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomFontTextView dateText = (CustomFontTextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_ji;
      TextView jiText = (TextView) rootView.findViewById(id);
      if (jiText == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView yiText = (TextView) rootView.findViewById(id);
      if (yiText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at this point, after all eight children have been found.
      return new WeatherLivingHolderLayoutBinding((LinearLayout) rootView, calendarLayout,
          contentRecyclerView, dateDay, iconJi, iconYi, dateText, jiText, yiText);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a
    // "package:type/entry" string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
