/*
 * Binds the sceneadsdk_native_ad_style_14 layout, a ConstraintLayout root with three looked-up
 * views. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * hand the root to bind. bind checks the three ids in order and returns the holder only when all
 * resolve, throwing a NullPointerException naming the first missing resource otherwise.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SceneadsdkNativeAdStyle14Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newsInfo;

  @NonNull
  public final FrameLayout newsSingleImg;

  @NonNull
  public final TextView newsTitle;

  /**
   * Private, so bind is its only caller, and it passes only views already checked for null.
   */
  private SceneadsdkNativeAdStyle14Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newsInfo, @NonNull FrameLayout newsSingleImg,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.newsInfo = newsInfo;
    this.newsSingleImg = newsSingleImg;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneadsdkNativeAdStyle14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneadsdkNativeAdStyle14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. A given parent only determines the root's layout
    // params.
    View root = inflater.inflate(R.layout.sceneadsdk_native_ad_style_14, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneadsdkNativeAdStyle14Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id on that view and breaks to the error path. For example, if
    // news_single_img is missing, news_info resolves first, id holds R.id.news_single_img, and
    // news_title is skipped.
    missingId: {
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

      // Casting the root throws a ClassCastException if it is not a ConstraintLayout.
      return new SceneadsdkNativeAdStyle14Binding((ConstraintLayout) rootView, newsInfo,
          newsSingleImg, newsTitle);
    }
    // Reports the missing view by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
