/*
 * Binds the dialog_alert layout to typed fields. The root is a RoundConstraintLayout, and the
 * fields cover a nested RoundConstraintLayout dialog, an ad FrameLayout, a close ImageView, and
 * title and content TextViews. Bindings come only from bind, called directly or through either
 * inflate overload. bind resolves five ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so every public field of a returned binding is non-null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout dialog;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogAlertBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout dialog, @NonNull FrameLayout dialogAdContainer,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialog = dialog;
    this.dialogAdContainer = dialogAdContainer;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params. addView below runs
    // only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also matches the root itself, so if the root carries this id, dialog and
      // rootView are the same view.
      id = R.id.dialog;
      RoundConstraintLayout dialog = rootView.findViewById(id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = rootView.findViewById(id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout only after all five lookups succeed, so a wrong
      // root type shows up as ClassCastException rather than the missing-id exception.
      return new DialogAlertBinding((RoundConstraintLayout) rootView, dialog, dialogAdContainer,
          ivClose, tvContent, tvTitle);
    }
    // id holds the first id whose lookup returned null. Its resource name follows the
    // StringDecoder prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
