/*
 * Binds the toast_finger layout: a RelativeLayout root holding a Lottie animation view and an
 * inner RelativeLayout for content. inflate builds the tree, and bind resolves both children by id
 * in order and stores them in final fields for callers. bind throws a NullPointerException
 * carrying the resource name of the first id it fails to find.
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

import unnamed.StringDecoder;

public final class ToastFingerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind only looks this view up; it does not start or configure the animation.
   */
  @NonNull
  public final LottieAnimationView fingerAnimation;

  @NonNull
  public final RelativeLayout contentLayout;

  private ToastFingerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView fingerAnimation, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.fingerAnimation = fingerAnimation;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.toast_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFingerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // finger is checked first, so if it is missing, id stays at finger and rl_content is never
      // searched.
      id = R.id.finger;
      LottieAnimationView fingerAnimation = rootView.findViewById(id);
      if (fingerAnimation == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ToastFingerBinding((RelativeLayout) rootView, fingerAnimation, contentLayout);
    }
    // The message ends with the resource name of whichever id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
