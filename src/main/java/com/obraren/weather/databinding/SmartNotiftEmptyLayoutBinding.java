/*
 * Holds typed references to the four views of the smart_notift_empty_layout layout: a
 * ConstraintLayout root holding a card, an icon and two text views. Either inflate overload builds
 * the view tree and hands it to bind. bind looks each child up by id once and keeps the results in
 * final fields, so callers reach the views without repeated findViewById calls. A layout edit that
 * drops or renames one of these ids fails at bind time with a NullPointerException naming that id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SmartNotiftEmptyLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; the same object getRoot returns and the target of the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView notifyIcon;

  @NonNull
  public final TextView addCityText;

  @NonNull
  public final TextView cityNameText;

  private SmartNotiftEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView notifyIcon, @NonNull TextView addCityText,
      @NonNull TextView cityNameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.notifyIcon = notifyIcon;
    this.addCityText = addCityText;
    this.cityNameText = cityNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartNotiftEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartNotiftEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. parent must therefore be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.smart_notift_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartNotiftEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the id of the first null
      // child. For example, if card_view is found but iv_notify_icon is not, id ends as
      // iv_notify_icon and the two text views are never searched.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_notify_icon;
      ImageView notifyIcon = rootView.findViewById(id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.sn_empty_tv_add_city;
      TextView addCityText = rootView.findViewById(id);
      if (addCityText == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityNameText = rootView.findViewById(id);
      if (cityNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a ConstraintLayout, so bind
      // only suits roots of this layout.
      return new SmartNotiftEmptyLayoutBinding((ConstraintLayout) rootView, cardView, notifyIcon,
          addCityText, cityNameText);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
