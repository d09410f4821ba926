/*
 * Binds the item_chat_left_toast_left layout, a ConstraintLayout, to two TextViews. Both inflate
 * overloads route the freshly inflated root into bind. bind looks up the two ids in order and
 * either builds the binding or throws NullPointerException naming the first missing one.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class ItemChatLeftToastLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id textView17.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Filled from the view with id textView18, looked up only after textView17 was found.
   */
  @NonNull
  public final TextView secondText;

  private ItemChatLeftToastLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftToastLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftToastLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. Attaching is done by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_left_toast_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftToastLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView17;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemChatLeftToastLeftBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    // If textView17 is missing, id still holds its value, so textView18 is never checked and only
    // textView17 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
