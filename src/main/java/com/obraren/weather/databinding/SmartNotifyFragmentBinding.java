/*
 * Binds the smart_notify_fragment layout: a header image, a rounded image and two included
 * sub-layouts, each wrapped in its own binding object. inflate builds the tree and passes it to
 * bind, which finds each child by id in a fixed order. For the two included layouts, bind hands
 * the found view to the nested binding's bind so their children are resolved as well. A missing id
 * at this level stops binding with a NullPointerException naming that id, while a failure inside a
 * nested bind propagates from that call.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class SmartNotifyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headBg;

  /**
   * Binding for the view found under layout_empty; its fields point into this fragment's tree, not
   * into a separate inflation.
   */
  @NonNull
  public final SmartNotiftEmptyLayoutBinding emptyLayout;

  @NonNull
  public final SmartNotiftCityLayoutBinding itemLayout;

  @NonNull
  public final RoundImageView drinkWaterImage;

  private SmartNotifyFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headBg,
      @NonNull SmartNotiftEmptyLayoutBinding emptyLayout,
      @NonNull SmartNotiftCityLayoutBinding itemLayout,
      @NonNull RoundImageView drinkWaterImage) {
    this.rootView = rootView;
    this.headBg = headBg;
    this.emptyLayout = emptyLayout;
    this.itemLayout = itemLayout;
    this.drinkWaterImage = drinkWaterImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.smart_notify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartNotifyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head_bg;
      ImageView headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because the nested binding's bind does its own casting and child
      // lookups.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before layout_item is searched, so a child missing inside the empty layout throws
      // from this call and the later ids in this method are never checked.
      SmartNotiftEmptyLayoutBinding binding_emptyLayout = SmartNotiftEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.layout_item;
      View itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }
      SmartNotiftCityLayoutBinding binding_itemLayout = SmartNotiftCityLayoutBinding.bind(itemLayout);

      // Checked last, so by this point both nested bindings have already been built.
      id = R.id.smsn_drink_water;
      RoundImageView drinkWaterImage = rootView.findViewById(id);
      if (drinkWaterImage == null) {
        break missingId;
      }

      return new SmartNotifyFragmentBinding((ConstraintLayout) rootView, headBg,
          binding_emptyLayout, binding_itemLayout, drinkWaterImage);
    }
    // The resource name of the first missing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
