/*
 * Binds the slide-guide layout, whose root is a GuideSlideLayout, and exposes a Lottie animation
 * and a RelativeLayout click area. Each inflate call inflates the tree without attaching it, adds
 * it to the parent only on request, and then calls bind. bind finds both children by id, checking
 * the animation first, and throws a NullPointerException with the resource name of the first one
 * that is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;
import com.obraren.weather.view.GuideSlideLayout;

import unnamed.StringDecoder;

public final class LayoutGuideSlideBinding implements ViewBinding {
  @NonNull
  private final GuideSlideLayout root;

  @NonNull
  public final LottieAnimationView slideAnimation;

  @NonNull
  public final RelativeLayout clickArea;

  private LayoutGuideSlideBinding(@NonNull GuideSlideLayout root,
      @NonNull LottieAnimationView slideAnimation, @NonNull RelativeLayout clickArea) {
    this.root = root;
    this.slideAnimation = slideAnimation;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public GuideSlideLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideSlideBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ltav_uptouch;
      // The slideAnimation field is filled from the view with id ltav_uptouch.
      LottieAnimationView slideAnimation = rootView.findViewById(id);
      if (slideAnimation == null) {
        break missingId;
      }

      id = R.id.rl_guide_click;
      // The clickArea field is filled from the view with id rl_guide_click.
      RelativeLayout clickArea = rootView.findViewById(id);
      if (clickArea == null) {
        break missingId;
      }

      // The root must be a GuideSlideLayout; any other top element throws a ClassCastException
      // after both children were found.
      return new LayoutGuideSlideBinding((GuideSlideLayout) rootView, slideAnimation, clickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
