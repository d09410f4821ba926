/*
 * Binds the single list in black_air_quality_detail_info_holder_layout, either by inflating that
 * layout or by wrapping an existing tree whose root is a ConstraintLayout. inflate always defers
 * to bind, which throws a NullPointerException naming the id if the list is missing.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class BlackAirQualityDetailInfoHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BlackAirQualityDetailInfoHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackAirQualityDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackAirQualityDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.black_air_quality_detail_info_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackAirQualityDetailInfoHolderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The list id is taken from the com.lorvaria.notification R class, and a lookup that finds
      // nothing breaks to the throw below instead of reaching the constructor.
      id = com.lorvaria.notification.R.id.rv_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BlackAirQualityDetailInfoHolderLayoutBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    // The resource name of the failed id, in the form package:id/rv_list, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
