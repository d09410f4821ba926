/*
 * Wraps the about_us_activity layout, giving typed, non-null access to its action bar sub-binding,
 * logo image and three text views. Both inflate overloads end in bind. bind looks each view up
 * once, in a fixed order, and then either builds the binding or throws a NullPointerException
 * naming the first view it could not find. getRoot returns the root view that bind cast to
 * RelativeLayout.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 关于我们
 */
public final class AboutUsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final ImageView logoImage;

  /**
   * 隐私政策
   */
  @NonNull
  public final TextView privacyPolicyText;

  /**
   * 服务协议
   */
  @NonNull
  public final TextView serviceAgreementText;

  @NonNull
  public final TextView versionNumberText;

  private AboutUsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull ImageView logoImage,
      @NonNull TextView privacyPolicyText, @NonNull TextView serviceAgreementText,
      @NonNull TextView versionNumberText) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.logoImage = logoImage;
    this.privacyPolicyText = privacyPolicyText;
    this.serviceAgreementText = serviceAgreementText;
    this.versionNumberText = versionNumberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it;
    // attaching is left to the next step, so the returned view is the layout's own root, which
    // bind expects.
    View root = inflater.inflate(R.layout.about_us_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent dereferences parent here, so that flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    // Every null check breaks out of this block with id still set to the failed lookup; the
    // success path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView serviceAgreementText = rootView.findViewById(id);
      if (serviceAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView versionNumberText = rootView.findViewById(id);
      if (versionNumberText == null) {
        break missingId;
      }

      return new AboutUsActivityBinding((RelativeLayout) rootView, binding_actionbar, logoImage,
          privacyPolicyText, serviceAgreementText, versionNumberText);
    }
    // For example, if tv_version_number is absent, id holds R.id.tv_version_number and the
    // returned name has the form package:id/tv_version_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
