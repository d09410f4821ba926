/*
 * Connects the dialog_start_location layout to code. inflate produces the view tree, and bind
 * pulls out the location text and a background view by id, returning them with the
 * ConstraintLayout root. Nothing is cached between calls: each inflate yields a new tree and a new
 * binding.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogStartLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewBg;

  private DialogStartLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocation, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_* attributes on the layout's root element are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.dialog_start_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartLocationBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // view_bg is searched only after tv_location was found; if both are missing, the message
      // names tv_location.
      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogStartLocationBinding((ConstraintLayout) rootView, tvLocation, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
