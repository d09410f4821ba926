/*
 * Gives typed access to the views of the phone_money_dialog layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and then hand the root to bind. bind looks up eight views by id in a fixed order and
 * builds the holder only when all of them are present. A missing view ends binding with a
 * NullPointerException naming that view's resource.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class PhoneMoneyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGiveUp;

  @NonNull
  public final Button btTake;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as ConstraintLayout, so the view with id ll_container must be one. Otherwise assigning
   * the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is its only caller, and bind passes only views already checked for null.
   */
  private PhoneMoneyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGiveUp,
      @NonNull Button btTake, @NonNull FrameLayout flAdContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout llContainer,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btGiveUp = btGiveUp;
    this.btTake = btTake;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.rlBtn = rlBtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneMoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneMoneyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. A given parent only supplies the layout params for the root.
    View root = inflater.inflate(R.layout.phone_money_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneMoneyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id naming the
    // culprit. For example, if iv_close is missing, bt_give_up, bt_take and fl_ad_container have
    // already been found, id holds R.id.iv_close at the break, and that id is the one reported.
    missingId: {
      id = R.id.bt_give_up;
      Button btGiveUp = rootView.findViewById(id);
      if (btGiveUp == null) {
        break missingId;
      }

      id = R.id.bt_take;
      Button btTake = rootView.findViewById(id);
      if (btTake == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new PhoneMoneyDialogBinding((ConstraintLayout) rootView, btGiveUp, btTake,
          flAdContainer, ivClose, ivIcon, llContainer, rlBtn, tvTips);
    }
    // Converts the id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
