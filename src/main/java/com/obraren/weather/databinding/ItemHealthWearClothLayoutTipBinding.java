/*
 * Binds one item_health_wear_cloth_layout_tip view to a RoundImageView, a TextView and its
 * ConstraintLayout root. Both inflate overloads inflate the layout and call bind. bind first finds
 * ihwclt_wear_cloth and then ihwclt_wear_cloth_tip, and throws with the resource name of whichever
 * is absent first. After both are found, the root is cast to ConstraintLayout and stored twice.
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

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemHealthWearClothLayoutTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundImageView, from the ad SDK's view package, so the view with this id must be of
   * that class.
   */
  @NonNull
  public final RoundImageView wearCloth;

  @NonNull
  public final TextView wearClothTip;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemHealthWearClothLayoutTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView wearCloth, @NonNull TextView wearClothTip,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.wearCloth = wearCloth;
    this.wearClothTip = wearClothTip;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWearClothLayoutTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWearClothLayoutTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the view is added with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_health_wear_cloth_layout_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWearClothLayoutTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ihwclt_wear_cloth;
      RoundImageView wearCloth = rootView.findViewById(id);
      if (wearCloth == null) {
        break missingId;
      }

      id = R.id.ihwclt_wear_cloth_tip;
      TextView wearClothTip = rootView.findViewById(id);
      if (wearClothTip == null) {
        break missingId;
      }

      // Cast only once both children are found. A root of another type then throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemHealthWearClothLayoutTipBinding((ConstraintLayout) rootView, wearCloth,
          wearClothTip, rootLayout);
    }
    // id names the lookup that failed. For example, if only the tip text is absent, the message
    // ends with ihwclt_wear_cloth_tip's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
