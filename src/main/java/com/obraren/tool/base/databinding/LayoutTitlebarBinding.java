/*
 * Binds the layout_titlebar layout, a RelativeLayout root holding an img_back container and a
 * title text, to fields that callers read directly. inflate creates the views and hands them to
 * bind. bind resolves img_back and then tv_title, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.obraren.tool.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.tool.base.R;

import unnamed.StringDecoder;

public final class LayoutTitlebarBinding implements ViewBinding {
  private final RelativeLayout root;

  public final LinearLayout imgBack;

  public final TextView tvTitle;

  private LayoutTitlebarBinding(@NonNull RelativeLayout root, @NonNull LinearLayout imgBack,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.imgBack = imgBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent's layout params apply to the root without
    // adding it; addView runs only on request.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      LinearLayout imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a RelativeLayout fails with a
      // ClassCastException even when both children are found.
      return new LayoutTitlebarBinding((RelativeLayout) rootView, imgBack, tvTitle);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
