/*
 * Holds the views of a swipe-to-refresh header layout: a FrameLayout root, a Lottie animation view
 * and a status text. inflate creates the tree from
 * R.layout.bussiness_swipe_to_refresh_heard_layout and passes its root to bind. bind resolves the
 * animation view first and the status text second. It stops at the first id that is absent and
 * throws a NullPointerException with that id's resource name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BussinessSwipeToRefreshHeardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animator;

  @NonNull
  public final TextView statusText;

  private BussinessSwipeToRefreshHeardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animator, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.animator = animator;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BussinessSwipeToRefreshHeardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root and decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BussinessSwipeToRefreshHeardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bussiness_swipe_to_refresh_heard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BussinessSwipeToRefreshHeardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bussiness_swipe_to_refresh_heard_animator;
      LottieAnimationView animator = rootView.findViewById(id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only once both lookups returned non-null, which keeps the @NonNull promises on the
      // public fields.
      return new BussinessSwipeToRefreshHeardLayoutBinding((FrameLayout) rootView, animator,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
