/*
 * Wraps the common_title_bar layout. Its LinearLayout root contains a fake_status_bar view, an
 * indicator, back and right icons, a right-side content container, a background RelativeLayout and
 * a title. bind resolves the children in a fixed order and builds the binding only when all are
 * found; otherwise it reports the first missing id. The root is exposed twice, through getRoot and
 * through rootContainer, and both refer to the same object.
 */
package com.obraren.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tool.R;

import unnamed.StringDecoder;

public final class CommonTitleBarBinding implements ViewBinding {
  private final LinearLayout root;

  public final View fakeStatusBar;

  public final View indicator;

  public final ImageView ivBack;

  public final ImageView ivRight;

  public final LinearLayout llRightContent;

  public final RelativeLayout rlBg;

  public final LinearLayout rootContainer;

  public final TextView title;

  private CommonTitleBarBinding(@NonNull LinearLayout root, @NonNull View fakeStatusBar,
      @NonNull View indicator, @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout llRightContent, @NonNull RelativeLayout rlBg,
      @NonNull LinearLayout rootContainer, @NonNull TextView title) {
    this.root = root;
    this.fakeStatusBar = fakeStatusBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llRightContent = llRightContent;
    this.rlBg = rlBg;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it is dereferenced to add the
    // inflated root.
    View root = inflater.inflate(R.layout.common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fake_status_bar, indicator, iv_back, iv_right, ll_right_content,
    // rl_bg, title; since id is overwritten before each search, a layout missing both iv_right and
    // title reports iv_right.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_right_content;
      LinearLayout llRightContent = rootView.findViewById(id);
      if (llRightContent == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      // rootContainer is the root view itself rather than a looked-up child, so it needs no id and
      // no null check; the cast also makes a non-LinearLayout root fail here with a
      // ClassCastException before title is searched.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CommonTitleBarBinding((LinearLayout) rootView, fakeStatusBar, indicator, ivBack,
          ivRight, llRightContent, rlBg, rootContainer, title);
    }
    // getResourceName turns the int id into its full resource name, which is appended to the
    // thrown exception's message.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
