/*
 * Wraps the remark_dialog layout, whose root must be a ConstraintLayout, and exposes its single
 * EditText. Both inflate overloads end in bind. bind looks up remark_text and throws a
 * NullPointerException carrying that resource's name when it is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class RemarkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText remarkText;

  private RemarkDialogBinding(@NonNull ConstraintLayout rootView, @NonNull EditText remarkText) {
    this.rootView = rootView;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. When attachToParent is true, parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.remark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkDialogBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    // There is only one lookup, but the same labeled-break shape keeps id set for the error path
    // below.
    missingId: {
      id = R.id.remark_text;
      EditText remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new RemarkDialogBinding((ConstraintLayout) rootView, remarkText);
    }
    // Reached only when remark_text was not found. The message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
