/*
 * Binds the title_back_item layout, a ConstraintLayout that holds a back icon and a title text.
 * bind treats the passed view itself as the content container, then finds the two children by id;
 * inflate creates the tree first and delegates to bind. A missing child id ends binding with a
 * NullPointerException naming that id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class TitleBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the one passed view, so changes made through
   * either reference affect the same layout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  private TitleBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView backIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.backIcon = backIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.title_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    ConstraintLayout content = (ConstraintLayout) rootView;
    // The cast to content above runs before any lookup, so a root that is not a ConstraintLayout
    // fails with ClassCastException even when both children exist.
    int id;
    missingId: {
      // If tbi_back is absent, id stays at tbi_back and tbi_title is never checked.
      id = R.id.tbi_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tbi_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TitleBackItemBinding((ConstraintLayout) rootView, content, backIcon, titleText);
    }
    // Looks up the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
