/*
 * Binds business_common_actionbar_layout, whose root must be a CommonActionBar containing five
 * child views found by id. bind checks the children in declaration order and returns a binding
 * only when all are present. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id.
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

import com.obraren.common.view.CommonActionBar;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonActionbarLayoutBinding implements ViewBinding {
  /**
   * Typed as CommonActionBar so getRoot() returns it without a cast at call sites.
   */
  @NonNull
  private final CommonActionBar rootView;

  @NonNull
  public final LinearLayout actionBarMenuContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView title;

  /**
   * Plain View, so any view class with id title_bar_under_line satisfies the lookup.
   */
  @NonNull
  public final View titleBarUnderLine;

  private BusinessCommonActionbarLayoutBinding(@NonNull CommonActionBar rootView,
      @NonNull LinearLayout actionBarMenuContainer, @NonNull ImageView backButton,
      @NonNull TextView menuText, @NonNull TextView title, @NonNull View titleBarUnderLine) {
    this.rootView = rootView;
    this.actionBarMenuContainer = actionBarMenuContainer;
    this.backButton = backButton;
    this.menuText = menuText;
    this.title = title;
    this.titleBarUnderLine = titleBarUnderLine;
  }

  @Override
  @NonNull
  public CommonActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the CommonActionBar root; addView attaches it
    // to parent when requested.
    View root = inflater.inflate(R.layout.business_common_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonActionbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The label lets five lookups share one failure path. For example, if menu_text is missing, id
    // is R.id.menu_text when the block exits and the title lookups are skipped.
    missingId: {
      id = R.id.action_bar_menu_container;
      LinearLayout actionBarMenuContainer = rootView.findViewById(id);
      if (actionBarMenuContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = rootView.findViewById(id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar_under_line;
      View titleBarUnderLine = rootView.findViewById(id);
      if (titleBarUnderLine == null) {
        break missingId;
      }

      // The CommonActionBar cast runs only after all five ids are found; a different root class
      // throws ClassCastException here.
      return new BusinessCommonActionbarLayoutBinding((CommonActionBar) rootView,
          actionBarMenuContainer, backButton, menuText, title, titleBarUnderLine);
    }
    // The id left by the failed lookup becomes a readable resource name appended to the decoded
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
