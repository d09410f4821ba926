/*
 * Binds a layout rooted in a RelativeLayout and holds one LinearLayout and two TextViews that it
 * finds by id. Both inflate overloads go through bind, which checks the three ids in a fixed
 * order. No binding is created unless all three are found, and the final fields keep each binding
 * tied to its own tree.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutTabSegmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from R.id.ll_tap.
   */
  @NonNull
  public final LinearLayout llTap;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final TextView tvTabTitle2;

  private LayoutTabSegmentBinding(@NonNull RelativeLayout root, @NonNull LinearLayout llTap,
      @NonNull TextView tvTabTitle, @NonNull TextView tvTabTitle2) {
    this.root = root;
    this.llTap = llTap;
    this.tvTabTitle = tvTabTitle;
    this.tvTabTitle2 = tvTabTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent set to true needs a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.layout_tab_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabSegmentBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run in the order ll_tap, tv_tab_title, tv_tab_title2. If several views are
    // missing, only the first one in that order is reported.
    missingId: {
      id = R.id.ll_tap;
      LinearLayout llTap = rootView.findViewById(id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_title2;
      TextView tvTabTitle2 = rootView.findViewById(id);
      if (tvTabTitle2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws a ClassCastException
      // instead.
      return new LayoutTabSegmentBinding((RelativeLayout) rootView, llTap, tvTabTitle, tvTabTitle2);
    }
    // id still holds the id that failed, and its qualified resource name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
