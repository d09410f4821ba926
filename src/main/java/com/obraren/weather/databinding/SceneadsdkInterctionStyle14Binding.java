/*
 * Binds the sceneadsdk_interction_style_14 layout into a holder of nine typed views under a
 * ConstraintLayout root. Either inflate overload inflates the layout detached, optionally adds the
 * root to a parent, and calls bind. bind may also be used directly on a root inflated elsewhere.
 * It checks the views in declaration order and returns the holder only when all nine resolve,
 * otherwise throwing a NullPointerException that names the first missing one.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SceneadsdkInterctionStyle14Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adTag;

  /**
   * Kept as a plain View, so any widget type with id click_area satisfies the lookup.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView defaultBtn;

  /**
   * The view with id iv_ad_icon must be a RoundImageView or a subclass of it. Otherwise assigning
   * the lookup result in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAdIcon;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final FrameLayout newsSingleImg;

  @NonNull
  public final TextView newsTitle;

  /**
   * The field type demands that the view with id view_bg be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  /**
   * Private, so bind is its only caller, and it receives only views already confirmed non-null.
   */
  private SceneadsdkInterctionStyle14Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adTag, @NonNull View clickArea, @NonNull ImageView closeBtn,
      @NonNull TextView defaultBtn, @NonNull RoundImageView ivAdIcon, @NonNull TextView newsInfo,
      @NonNull FrameLayout newsSingleImg, @NonNull TextView newsTitle,
      @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.clickArea = clickArea;
    this.closeBtn = closeBtn;
    this.defaultBtn = defaultBtn;
    this.ivAdIcon = ivAdIcon;
    this.newsInfo = newsInfo;
    this.newsSingleImg = newsSingleImg;
    this.newsTitle = newsTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneadsdkInterctionStyle14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneadsdkInterctionStyle14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. A non-null parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.sceneadsdk_interction_style_14, parent, false);
    // A null parent here would make addView throw, so callers passing true must also pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneadsdkInterctionStyle14Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id naming that view. For example, if close_btn is absent,
    // ad_tag and click_area resolve first, id is set to R.id.close_btn, its lookup returns null,
    // and the break skips the six remaining lookups.
    missingId: {
      id = R.id.ad_tag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.default_btn;
      TextView defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      RoundImageView ivAdIcon = rootView.findViewById(id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.news_info;
      TextView newsInfo = rootView.findViewById(id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.news_single_img;
      FrameLayout newsSingleImg = rootView.findViewById(id);
      if (newsSingleImg == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Casting the root throws a ClassCastException
      // if it is not a ConstraintLayout.
      return new SceneadsdkInterctionStyle14Binding((ConstraintLayout) rootView, adTag, clickArea,
          closeBtn, defaultBtn, ivAdIcon, newsInfo, newsSingleImg, newsTitle, viewBg);
    }
    // Resolves the missing id to its package:type/entry name so the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
