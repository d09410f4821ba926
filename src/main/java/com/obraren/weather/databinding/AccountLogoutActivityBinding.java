/*
 * Wraps the account_logout_activity layout: the action bar sub-binding, a check icon, an agreement
 * text and a RegularTextView under id tv_btn. inflate creates the view tree and delegates to bind.
 * bind resolves those four children in order and stops at the first missing one with a
 * NullPointerException naming it. On success the root is cast to RelativeLayout and every
 * reference is stored in a final field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AccountLogoutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  /**
   * 勾选图标
   */
  @NonNull
  public final ImageView checkIcon;

  /**
   * 协议文本
   */
  @NonNull
  public final TextView agreementText;

  /**
   * 注销按钮
   */
  @NonNull
  public final RegularTextView logoutButton;

  /**
   * Parameters follow bind's lookup order; being private, it is reached only from bind after all
   * null checks have passed.
   */
  private AccountLogoutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull ImageView checkIcon,
      @NonNull TextView agreementText, @NonNull RegularTextView logoutButton) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.checkIcon = checkIcon;
    this.agreementText = agreementText;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLogoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLogoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_logout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLogoutActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      // Lookups after the action bar run only if it was found; with iv_check missing, tv_agreement
      // and tv_btn are never searched and the error names iv_check.
      id = R.id.iv_check;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      // findViewById takes its result type from this variable, so a view with id tv_btn that is
      // not a RegularTextView throws ClassCastException here rather than the NullPointerException
      // below.
      RegularTextView logoutButton = rootView.findViewById(id);
      if (logoutButton == null) {
        break missingId;
      }

      return new AccountLogoutActivityBinding((RelativeLayout) rootView, binding_actionbar, checkIcon,
          agreementText, logoutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
