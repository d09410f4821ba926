/*
 * Binds the adapter_lazy_home_list_item layout to typed public fields. The layout is a
 * RelativeLayout root with image views, a loading RoundImageView and two ad containers. inflate
 * builds the layout and always hands its root to bind, and bind can also be called on a root that
 * was inflated earlier. bind checks seven ids in a fixed order and throws a NullPointerException
 * naming the first missing one, so it never returns a binding with a null field.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivRanting;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final RelativeLayout llAdContainer;

  @NonNull
  public final RoundImageView loadingImg;

  @NonNull
  public final ImageView viewMaskTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private AdapterLazyHomeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivRanting, @NonNull ImageView ivSmallIcon,
      @NonNull RelativeLayout llAdContainer, @NonNull RoundImageView loadingImg,
      @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivItemImg = ivItemImg;
    this.ivRanting = ivRanting;
    this.ivSmallIcon = ivSmallIcon;
    this.llAdContainer = llAdContainer;
    this.loadingImg = loadingImg;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. Attaching
    // happens below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching so that break can report exactly which view was
    // absent. For example, if fl_ad_container and iv_item_img are found but iv_ranting is not, the
    // block exits with id equal to R.id.iv_ranting and the four later ids are never checked.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_ranting;
      ImageView ivRanting = rootView.findViewById(id);
      if (ivRanting == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      RelativeLayout llAdContainer = rootView.findViewById(id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      RoundImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException after all seven children have been found.
      return new AdapterLazyHomeListItemBinding((RelativeLayout) rootView, flAdContainer, ivItemImg,
          ivRanting, ivSmallIcon, llAdContainer, loadingImg, viewMaskTop);
    }
    // Resolves the absent id to its resource name, which ends the exception message after the
    // StringDecoder prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
