/*
 * Gives typed access to the no-data layout from R.layout.business_common_no_data_new_layout: a
 * LinearLayout root holding a main error text and a secondary one. Either inflate method goes
 * through bind. bind finds both texts by id in order and throws a NullPointerException naming the
 * first id that is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class BusinessCommonNoDataNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorSmallText;

  private BusinessCommonNoDataNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull TextView errorSmallText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorSmallText = errorSmallText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCommonNoDataNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its layout attributes have no
    // container to produce params from. The caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCommonNoDataNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_common_no_data_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCommonNoDataNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new BusinessCommonNoDataNewLayoutBinding((LinearLayout) rootView, errorText,
          errorSmallText);
    }
    // This point is reached only by a break. getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
