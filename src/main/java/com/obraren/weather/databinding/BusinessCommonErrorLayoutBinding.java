/*
 * Wraps the common error layout, whose root must be a CommonErrorView, with typed references to
 * its refresh button, progress bar and two error texts. inflate creates the tree from
 * R.layout.business_common_error_layout, can add it to a parent, and then defers to bind. bind can
 * also be called on a tree that was inflated elsewhere.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.common.view.CommonErrorView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonErrorView rootView;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorSmallText;

  private BusinessCommonErrorLayoutBinding(@NonNull CommonErrorView rootView,
      @NonNull TextView refreshButton, @NonNull ProgressBar loadingView,
      @NonNull TextView errorText, @NonNull TextView errorSmallText) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.loadingView = loadingView;
    this.errorText = errorText;
    this.errorSmallText = errorSmallText;
  }

  @Override
  @NonNull
  public CommonErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_common_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonErrorLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and the block is left, the
    // message names the first missing view. For example, if btn_refresh exists but loading_view
    // does not, the three later lookups never run and loading_view is reported.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      TextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tv_error_small;
      TextView errorSmallText = rootView.findViewById(id);
      if (errorSmallText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CommonErrorView, even when
      // all four children were found.
      return new BusinessCommonErrorLayoutBinding((CommonErrorView) rootView, refreshButton,
          loadingView, errorText, errorSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
