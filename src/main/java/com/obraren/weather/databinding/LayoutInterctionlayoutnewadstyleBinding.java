/*
 * Binds an ad-style layout whose root is a ConstraintLayout and exposes ten views: a
 * RatioFrameLayout container, a RoundImageView icon, title, subtitle and action texts, click and
 * close buttons, a tag image, a status-bar view and the root again as contentLayout. inflate
 * builds the tree and hands the root to bind. bind looks up nine children by id in a fixed order,
 * casts the root for the tenth, and throws a NullPointerException with the resource name of the
 * first child found missing.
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

import com.obraren.sceneadsdk.adcore.ad.view.RatioFrameLayout;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutInterctionlayoutnewadstyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RatioFrameLayout advancedViewContainer;

  @NonNull
  public final RoundImageView adIcon;

  @NonNull
  public final TextView clickButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View statusBar;

  /**
   * Private, so only bind creates instances, and every field refers to a view found under the same
   * root.
   */
  private LayoutInterctionlayoutnewadstyleBinding(@NonNull ConstraintLayout root,
      @NonNull RatioFrameLayout advancedViewContainer, @NonNull RoundImageView adIcon,
      @NonNull TextView clickButton, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull ImageView tag, @NonNull TextView actionText,
      @NonNull View statusBar) {
    this.root = root;
    this.advancedViewContainer = advancedViewContainer;
    this.adIcon = adIcon;
    this.clickButton = clickButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.tag = tag;
    this.actionText = actionText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInterctionlayoutnewadstyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterctionlayoutnewadstyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is done separately below, and
    // only when asked for.
    View root = inflater.inflate(R.layout.layout_interctionlayoutnewadstyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterctionlayoutnewadstyleBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.advanced_view_container;
      // Must be a RatioFrameLayout; a view of another class with this id throws a
      // ClassCastException, not the missing-view error.
      RatioFrameLayout advancedViewContainer = rootView.findViewById(id);
      if (advancedViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      RoundImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.naive_interction_ad_click_btn;
      // clickButton is found by naive_interction_ad_click_btn, and closeButton below by
      // naive_interction_ad_close_btn.
      TextView clickButton = rootView.findViewById(id);
      if (clickButton == null) {
        break missingId;
      }

      id = R.id.naive_interction_ad_close_btn;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // contentLayout is the root itself, the same object getRoot returns; the cast comes before
      // the subTitle lookup, so a root of the wrong type throws a ClassCastException before the
      // later ids are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.naive_interction_subTitle_tv;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.naive_interction_title_tv;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.native_interction_ad_tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      // Typed as plain View, so a view of any class with id tv_status_bar is accepted.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The root is cast again here for the root field; by this point the earlier cast has already
      // passed.
      return new LayoutInterctionlayoutnewadstyleBinding((ConstraintLayout) rootView,
          advancedViewContainer, adIcon, clickButton, closeButton, contentLayout, subTitle, title,
          tag, actionText, statusBar);
    }
    // Maps the failing numeric id to its package-qualified resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
