/*
 * Turns the item_search_city_prov layout into a typed holder for its LinearLayout root and one
 * TextView. The layout can be inflated here or an existing view can be wrapped. Both inflate
 * overloads end in bind, and only bind checks that the TextView exists.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemSearchCityProvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityName;

  private ItemSearchCityProvBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCityProvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCityProvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attaching later lets the inflater take layout params from it while
    // still returning the inflated root, not the parent, to bind.
    View root = inflater.inflate(R.layout.item_search_city_prov, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCityProvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      TextView cityName = rootView.findViewById(R.id.tv_cityName);
      if (cityName == null) {
        id = R.id.tv_cityName;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemSearchCityProvBinding((LinearLayout) rootView, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
