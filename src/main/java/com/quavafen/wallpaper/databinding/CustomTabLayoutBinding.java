/*
 * Binds the custom_tab_layout layout to typed public fields. The layout is a ConstraintLayout root
 * holding a tab indicator image, a title TextView and a plain View. inflate builds the view tree
 * and passes the root to bind. bind looks up the three children in order and only then casts the
 * root, throwing a NullPointerException naming the first missing id.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import unnamed.StringDecoder;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTabIndicator;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View view;

  private CustomTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabIndicator, @NonNull TextView tvTabTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivTabIndicator = ivTabIndicator;
    this.tvTabTitle = tvTabTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the parent can still supply layout params when
    // attachToParent is false. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_tab_indicator;
      ImageView ivTabIndicator = rootView.findViewById(id);
      if (ivTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // This child is typed as plain View, so any widget with id view is accepted without a cast
      // failure.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new CustomTabLayoutBinding((ConstraintLayout) rootView, ivTabIndicator, tvTabTitle,
          view);
    }
    // Reached only through break, with id holding the absent child's id. For example, a layout
    // lacking tv_tab_title reports that name even if view is also missing, because view is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
