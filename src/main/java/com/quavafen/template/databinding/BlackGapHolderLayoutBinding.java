/*
 * Wraps the gap holder layout, which exposes no child views: the binding only holds its
 * ConstraintLayout root. inflate builds the tree from black_gap_holder_layout, and bind checks the
 * root for null and casts it.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class BlackGapHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BlackGapHolderLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackGapHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackGapHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_gap_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackGapHolderLayoutBinding bind(@NonNull View rootView) {
    // No ids are looked up, so the only failure checked is a null root, reported without a
    // resource name; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    return new BlackGapHolderLayoutBinding((ConstraintLayout) rootView);
  }
}
