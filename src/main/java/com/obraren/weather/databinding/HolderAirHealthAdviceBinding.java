/*
 * Binds the air health advice holder layout, rooted in a ConstraintLayout, to typed fields: a
 * content RecyclerView and an included ad marquee layout. inflate builds the tree, attaches it on
 * request, and calls bind. bind resolves both ids in order, wraps the included layout in its own
 * LayoutAdMarqueeRectBinding, and throws a NullPointerException naming the first id not found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class HolderAirHealthAdviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  /**
   * A nested binding for the included marquee layout, whose child views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LayoutAdMarqueeRectBinding rlAdRectMarquee;

  private HolderAirHealthAdviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull LayoutAdMarqueeRectBinding rlAdRectMarquee) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.rlAdRectMarquee = rlAdRectMarquee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAirHealthAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAirHealthAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_air_health_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAirHealthAdviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_ad_rect_marquee;
      View rlAdRectMarquee = rootView.findViewById(id);
      if (rlAdRectMarquee == null) {
        break missingId;
      }
      // The include's root is located here by id, then handed to the nested bind, which can throw
      // on its own missing ids.
      LayoutAdMarqueeRectBinding binding_rlAdRectMarquee = LayoutAdMarqueeRectBinding.bind(rlAdRectMarquee);

      // The cast requires the holder root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new HolderAirHealthAdviceBinding((ConstraintLayout) rootView, contentRecyclerView,
          binding_rlAdRectMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
