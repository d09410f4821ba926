/*
 * Binds the ad_style_alert layout to typed public fields. The layout is a ConstraintLayout root
 * holding an ad FrameLayout and two TextViews. Callers get a binding from inflate, which builds
 * the layout and passes its root to bind, or by calling bind on a root they already have. bind
 * looks up each child by id and throws a NullPointerException naming the first id it cannot find,
 * so a returned binding has every field set.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import unnamed.StringDecoder;

public final class AdStyleAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout dialogAdContainer;

  @NonNull
  public final TextView tvConfirmDialog;

  @NonNull
  public final TextView tvTitleDialog;

  private AdStyleAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout dialogAdContainer,
      @NonNull TextView tvConfirmDialog, @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.container = container;
    this.dialogAdContainer = dialogAdContainer;
    this.tvConfirmDialog = tvConfirmDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdStyleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdStyleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // that parent type. The root is added by hand only when asked, so attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.ad_style_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdStyleAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // container is the root itself cast, so container and getRoot() return the same object. A
      // root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.dialog_ad_container;
      FrameLayout dialogAdContainer = rootView.findViewById(id);
      if (dialogAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog;
      TextView tvConfirmDialog = rootView.findViewById(id);
      if (tvConfirmDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = rootView.findViewById(id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new AdStyleAlertBinding((ConstraintLayout) rootView, container, dialogAdContainer,
          tvConfirmDialog, tvTitleDialog);
    }
    // Reached only through break, so id still holds the id that was not found. Its resource name
    // is appended after the StringDecoder prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
