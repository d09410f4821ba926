/*
 * Wraps the account_security_activity layout, exposing the action bar sub-binding and the
 * RelativeLayout with id rl_account_logout_layout. inflate produces the tree and passes it to
 * bind. bind finds both children, throwing a NullPointerException with the resource name of
 * whichever is absent, then casts the root to LinearLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AccountSecurityActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final RelativeLayout logoutLayout;

  private AccountSecurityActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull RelativeLayout logoutLayout) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.logoutLayout = logoutLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it
    // while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.account_security_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.rl_account_logout_layout;
      // Searched only after the action bar is found, so when both views are missing the error
      // names actionbar, not this id.
      RelativeLayout logoutLayout = rootView.findViewById(id);
      if (logoutLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the RelativeLayout roots of the other account
      // screens; any other type fails here with ClassCastException.
      return new AccountSecurityActivityBinding((LinearLayout) rootView, binding_actionbar, logoutLayout
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
