/*
 * Binds one item_health_wear_cloth_layout to two MediumTextViews, a TextView, an ImageView and its
 * ConstraintLayout root. bind looks up the four child ids, all prefixed ihwcl_, in field order. It
 * throws with the resource name of the first one it cannot find, and only after all four are found
 * does it cast the root. The inflate overloads always end in bind.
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

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemHealthWearClothLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView temperature;

  @NonNull
  public final MediumTextView temperatureTip;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final ImageView wearCloth;

  /**
   * The same object as rootView, cast separately and exposed publicly.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemHealthWearClothLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumTextView temperature, @NonNull MediumTextView temperatureTip,
      @NonNull TextView tvCityName, @NonNull ImageView wearCloth,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.temperature = temperature;
    this.temperatureTip = temperatureTip;
    this.tvCityName = tvCityName;
    this.wearCloth = wearCloth;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthWearClothLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthWearClothLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.item_health_wear_cloth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthWearClothLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ihwcl_temperature;
      // MediumTextView is required here. A view with this id that is not a MediumTextView fails
      // the generic cast with ClassCastException rather than returning null.
      MediumTextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.ihwcl_temperature_tip;
      MediumTextView temperatureTip = rootView.findViewById(id);
      if (temperatureTip == null) {
        break missingId;
      }

      id = R.id.ihwcl_tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.ihwcl_wear_cloth;
      ImageView wearCloth = rootView.findViewById(id);
      if (wearCloth == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has succeeded. So a missing child is
      // reported even if the root is of the wrong type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as rootLayout.
      return new ItemHealthWearClothLayoutBinding((ConstraintLayout) rootView, temperature,
          temperatureTip, tvCityName, wearCloth, rootLayout);
    }
    // id is whichever ihwcl_ lookup returned null last. Its full resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
