/*
 * Binds a login layout rooted in a RelativeLayout. The view with id R.id.actionbar is wrapped in a
 * nested BusinessCommonActionbarLayoutBinding, so its inner views are reached through the
 * actionbar field; the other five children are plain views. Both inflate overloads go through
 * bind, which resolves the children in order and builds the instance only when all of them are
 * found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the binding built from the R.id.actionbar view, not the view itself.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final FrameLayout flLoginBtn;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final ImageView viewCheck;

  private LoginActivityBinding(@NonNull RelativeLayout root,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull FrameLayout flLoginBtn,
      @NonNull LinearLayout llCheck, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvServiceAgreement, @NonNull ImageView viewCheck) {
    this.root = root;
    this.actionbar = actionbar;
    this.flLoginBtn = flLoginBtn;
    this.llCheck = llCheck;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServiceAgreement = tvServiceAgreement;
    this.viewCheck = viewCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching depends on
    // attachToParent and a non-null parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // Built as soon as its view is found and before the remaining lookups, so anything this call
      // throws comes out before R.id.fl_login_btn and the later ids are checked.
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.fl_login_btn;
      FrameLayout flLoginBtn = rootView.findViewById(id);
      if (flLoginBtn == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = rootView.findViewById(id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.view_check;
      ImageView viewCheck = rootView.findViewById(id);
      if (viewCheck == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws a ClassCastException here.
      return new LoginActivityBinding((RelativeLayout) rootView, binding_actionbar, flLoginBtn,
          llCheck, tvPrivacyPolicy, tvServiceAgreement, viewCheck);
    }
    // id still holds the lookup that failed, so the message names that view. A failure inside the
    // nested actionbar bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
