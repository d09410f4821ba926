/*
 * Builds a typed handle on the layout_ad_marquee_rect layout: a RelativeLayout root with an
 * ImageView, a TextView and two plain Views, all found by id. inflate creates the tree and then
 * calls bind. bind checks each of the four children in turn and returns the handle only when every
 * one is present.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutAdMarqueeRectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView marqueeText;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  private LayoutAdMarqueeRectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull TextView marqueeText, @NonNull View firstDivider, @NonNull View secondDivider) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.marqueeText = marqueeText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdMarqueeRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdMarqueeRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sets layout params from it but returns the inflated
    // root; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_ad_marquee_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdMarqueeRectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        id = R.id.iv_close;
        break missingId;
      }

      TextView marqueeText = rootView.findViewById(R.id.tv_ad_marquee);
      if (marqueeText == null) {
        id = R.id.tv_ad_marquee;
        break missingId;
      }

      // A plain View lookup cannot fail on type, so only the absence of view1 stops the binding
      // here.
      View firstDivider = rootView.findViewById(R.id.view1);
      if (firstDivider == null) {
        id = R.id.view1;
        break missingId;
      }

      View secondDivider = rootView.findViewById(R.id.view2);
      if (secondDivider == null) {
        id = R.id.view2;
        break missingId;
      }

      return new LayoutAdMarqueeRectBinding((RelativeLayout) rootView, closeIcon, marqueeText,
          firstDivider, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id, for example that of iv_close
    // when the close icon is absent.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
