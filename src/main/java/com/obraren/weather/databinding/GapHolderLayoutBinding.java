/*
 * Wraps the gap holder layout, whose binding keeps only its root ConstraintLayout since no child
 * ids are resolved. inflate builds the tree, attaches it on request, and hands it to bind.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class GapHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GapHolderLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GapHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GapHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gap_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GapHolderLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the decoded message, before the
    // cast below runs.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // Any root that is not a ConstraintLayout throws ClassCastException rather than producing a
    // binding.
    return new GapHolderLayoutBinding((ConstraintLayout) rootView);
  }
}
