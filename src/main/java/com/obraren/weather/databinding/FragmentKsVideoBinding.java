/*
 * Binds the video fragment layout to typed fields. Under its RelativeLayout root it holds a back
 * button, a frame container and an included error layout. inflate builds the tree, attaches it on
 * request, then calls bind. bind resolves the three ids in order and wraps the included layout in
 * its own BusinessCommonErrorLayoutBinding, so callers reach the error views through noDataView.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class FragmentKsVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout flFragment;

  /**
   * A nested binding rather than a view: the included layout's views are reached through its
   * fields, and its root through its getRoot.
   */
  @NonNull
  public final BusinessCommonErrorLayoutBinding noDataView;

  private FragmentKsVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout flFragment, @NonNull BusinessCommonErrorLayoutBinding noDataView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flFragment = flFragment;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, with attachment done by addView below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ks_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      View noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }
      // The include's root is found by id in this layout first, then handed to the nested bind,
      // which runs its own lookups and can throw for ids missing inside the include.
      BusinessCommonErrorLayoutBinding binding_noDataView = BusinessCommonErrorLayoutBinding.bind(noDataView);

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentKsVideoBinding((RelativeLayout) rootView, backButton, flFragment,
          binding_noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
