/*
 * Binds the main_tab_super_view layout, exposing its RelativeLayout root and three children: a
 * FrameLayout, a LottieAnimationView and a GifImageView. inflate creates the tree and delegates to
 * bind. bind resolves the children in that order and throws NullPointerException naming the first
 * id it cannot find. Unlike the big tab binding, there is no tab name text view to resolve.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.StringDecoder;

public final class MainTabSuperViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTabIcon;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final GifImageView tabIcon;

  private MainTabSuperViewBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTabIcon,
      @NonNull LottieAnimationView lottieView, @NonNull GifImageView tabIcon) {
    this.rootView = rootView;
    this.flTabIcon = flTabIcon;
    this.lottieView = lottieView;
    this.tabIcon = tabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabSuperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabSuperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_super_view, parent, false);
    // addView is reached only when attachToParent is true, and it then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabSuperViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_tab_icon;
      FrameLayout flTabIcon = rootView.findViewById(id);
      if (flTabIcon == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new MainTabSuperViewBinding((RelativeLayout) rootView, flTabIcon, lottieView, tabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
