/*
 * Builds a typed holder for the dialog_location_apply layout, a ConstraintLayout root with five
 * child views reached by id. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogLocationApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView locationApplyAgreeBtn;

  @NonNull
  public final TextView locationApplyDisagreeBtn;

  /**
   * Typed as a plain View, so this lookup succeeds for any widget kind carrying the
   * location_city_close_btn id.
   */
  @NonNull
  public final View locationCityCloseBtn;

  @NonNull
  public final TextView protocolLinkTv;

  @NonNull
  public final TextView tvTitle;

  private DialogLocationApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView locationApplyAgreeBtn, @NonNull TextView locationApplyDisagreeBtn,
      @NonNull View locationCityCloseBtn, @NonNull TextView protocolLinkTv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.locationApplyAgreeBtn = locationApplyAgreeBtn;
    this.locationApplyDisagreeBtn = locationApplyDisagreeBtn;
    this.locationCityCloseBtn = locationCityCloseBtn;
    this.protocolLinkTv = protocolLinkTv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the addView below attaches it, and
    // throws if the flag is true with a null parent.
    View root = inflater.inflate(R.layout.dialog_location_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported when more than one is missing; e.g. with
    // tv_title and protocol_link_tv both absent, protocol_link_tv is reported.
    missingId: {
      id = R.id.location_apply_agree_btn;
      TextView locationApplyAgreeBtn = rootView.findViewById(id);
      if (locationApplyAgreeBtn == null) {
        break missingId;
      }

      id = R.id.location_apply_disagree_btn;
      TextView locationApplyDisagreeBtn = rootView.findViewById(id);
      if (locationApplyDisagreeBtn == null) {
        break missingId;
      }

      id = R.id.location_city_close_btn;
      View locationCityCloseBtn = rootView.findViewById(id);
      if (locationCityCloseBtn == null) {
        break missingId;
      }

      id = R.id.protocol_link_tv;
      TextView protocolLinkTv = rootView.findViewById(id);
      if (protocolLinkTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws a ClassCastException after
      // all lookups succeeded.
      return new DialogLocationApplyBinding((ConstraintLayout) rootView, locationApplyAgreeBtn,
          locationApplyDisagreeBtn, locationCityCloseBtn, protocolLinkTv, tvTitle);
    }
    // The missing id's resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static DialogLocationApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
