/*
 * Binds the page-loading layout, whose root is a CommonPageLoading view, to its Lottie animation
 * view and its title text. inflate builds the tree and can attach it before bind resolves the two
 * children by id. bind throws a NullPointerException naming the first child it cannot find, and a
 * ClassCastException if the root has another type.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonPageloadingLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonPageLoading rootView;

  @NonNull
  public final LottieAnimationView gifView;

  @NonNull
  public final TextView title;

  private BusinessCommonPageloadingLayoutBinding(@NonNull CommonPageLoading rootView,
      @NonNull LottieAnimationView gifView, @NonNull TextView title) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.title = title;
  }

  @Override
  @NonNull
  public CommonPageLoading getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonPageloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonPageloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned View is the layout's own root, which
    // bind then casts. With true, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.business_common_pageloading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonPageloadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gifView is checked before title, so a layout missing both reports gifView.
      id = R.id.gifView;
      LottieAnimationView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BusinessCommonPageloadingLayoutBinding((CommonPageLoading) rootView, gifView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
