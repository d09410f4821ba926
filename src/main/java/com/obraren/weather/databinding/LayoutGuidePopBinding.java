/*
 * Binds the guide pop-up layout, whose root is a GuidePopLayout, and exposes its close icon and
 * its Lottie slide animation. inflate builds the view tree and hands the root to bind. bind needs
 * both children by id and throws a NullPointerException that names the first one absent. The root
 * is exposed twice, through getRoot and through the container field, and both refer to the same
 * object.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;
import com.obraren.weather.view.GuidePopLayout;

import unnamed.StringDecoder;

public final class LayoutGuidePopBinding implements ViewBinding {
  @NonNull
  private final GuidePopLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LottieAnimationView slideAnimation;

  @NonNull
  public final GuidePopLayout container;

  private LayoutGuidePopBinding(@NonNull GuidePopLayout root, @NonNull ImageView closeIcon,
      @NonNull LottieAnimationView slideAnimation, @NonNull GuidePopLayout container) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.slideAnimation = slideAnimation;
    this.container = container;
  }

  @Override
  @NonNull
  public GuidePopLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuidePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflated root, not the parent, reaches bind; a true
    // flag with a null parent cannot work, as addView is then called on null.
    View root = inflater.inflate(R.layout.layout_guide_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePopBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.lottie_slide;
      LottieAnimationView slideAnimation = rootView.findViewById(id);
      if (slideAnimation == null) {
        break missingId;
      }

      // No lookup here: container is the root itself after a cast, so it can never be missing,
      // only of the wrong type, which throws a ClassCastException.
      GuidePopLayout container = (GuidePopLayout) rootView;

      // The same rootView is passed as both root and container.
      return new LayoutGuidePopBinding((GuidePopLayout) rootView, closeIcon, slideAnimation,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
