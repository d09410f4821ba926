/*
 * Binds the family dialog layout: an EditText, four ImageViews, a close ImageView, a LinearLayout,
 * two text views and a RegularTextView title, all under a ConstraintLayout root. inflate builds
 * the tree from the layout resource and passes it to bind. bind resolves the nine children by id,
 * in declaration order, and builds one holder. Any missing child stops the binding with a
 * NullPointerException that names that id, so no partly filled holder is ever returned.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.textview.RegularTextView;

import unnamed.StringDecoder;

/**
 * The public final fields give callers direct access to each child. They are set only once, after
 * every lookup in bind has succeeded.
 */
public final class DialogFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final RegularTextView tvTitle;

  private DialogFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull ImageView ivClose, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvConfirm, @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivClose = ivClose;
    this.linearLayout2 = linearLayout2;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the root itself if it is
    // needed in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params. The
    // manual addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one id variable. For example, if iv3 is missing, edit_text, iv1 and
    // iv2 were found, id equals R.id.iv3, the break skips the constructor, and the message names
    // iv3.
    missingId: {
      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findViewById is generic, so this assignment carries a type check. A view with this id of a
      // class other than RegularTextView throws ClassCastException here instead of taking the
      // missing-id path.
      RegularTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout.
      return new DialogFamilyBinding((ConstraintLayout) rootView, editText, iv1, iv2, iv3, iv4,
          ivClose, linearLayout2, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the resource name, so the message identifies which id was
    // not found.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
