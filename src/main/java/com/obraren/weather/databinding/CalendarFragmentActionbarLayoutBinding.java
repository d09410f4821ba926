/*
 * Binds the calendar action bar layout: a ConstraintLayout holding a back button, an action icon,
 * an underline view and a title text. bind looks up the four children in that order and builds a
 * holder whose references never change, or throws a NullPointerException naming the first id not
 * found. inflate only creates the tree and then calls bind. CalendarFragmentBinding reuses the
 * same bind on the action bar nested inside the calendar fragment.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CalendarFragmentActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View titleBarUnderLine;

  @NonNull
  public final TextView titleText;

  private CalendarFragmentActionbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView actionIcon,
      @NonNull View titleBarUnderLine, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.actionIcon = actionIcon;
    this.titleBarUnderLine = titleBarUnderLine;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. If attachToParent is true, parent must
    // be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.calendar_fragment_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentActionbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView actionIcon = rootView.findViewById(id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.title_bar_under_line;
      // Looked up as a plain View, so any view type with title_bar_under_line is accepted; binding
      // fails only if the view is absent.
      View titleBarUnderLine = rootView.findViewById(id);
      if (titleBarUnderLine == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CalendarFragmentActionbarLayoutBinding((ConstraintLayout) rootView, backButton,
          actionIcon, titleBarUnderLine, titleText);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
