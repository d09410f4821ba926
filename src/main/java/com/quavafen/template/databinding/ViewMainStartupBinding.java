/*
 * Wraps the view_main_startup layout, holding its ad container, default picture, slogan layout,
 * progress bar and tips text. Both inflate methods lead into bind, which looks up the five
 * children in order. It constructs the instance only when all five are present, so callers can use
 * any field without null checks. defaultPic and sloganLayout are typed as plain View, so only View
 * methods are available on them without a cast. getRoot returns the RelativeLayout root.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.textview.MediumTextView;

import unnamed.StringDecoder;

public final class ViewMainStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View defaultPic;

  @NonNull
  public final View sloganLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the library's MediumTextView, so the layout must declare that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediumTextView tipsText;

  private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull View defaultPic, @NonNull View sloganLayout,
      @NonNull ProgressBar progressBar, @NonNull MediumTextView tipsText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.defaultPic = defaultPic;
    this.sloganLayout = sloganLayout;
    this.progressBar = progressBar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, while attaching is left to the flag
    // below.
    View root = inflater.inflate(R.layout.view_main_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainStartupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checked in the order ad_container, iv_default_pic, slogan_layout, start_up_progressBar,
    // tv_tips; the field defaultPic comes from iv_default_pic and tipsText from tv_tips.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      View defaultPic = rootView.findViewById(id);
      if (defaultPic == null) {
        break missingId;
      }

      id = R.id.slogan_layout;
      View sloganLayout = rootView.findViewById(id);
      if (sloganLayout == null) {
        break missingId;
      }

      id = R.id.start_up_progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      MediumTextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root must be a RelativeLayout for the cast to pass.
      return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, defaultPic,
          sloganLayout, progressBar, tipsText);
    }
    // Converts the last assigned id to its resource name, so the exception names the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
