/*
 * Binds the air_quality_detail_info_holder_layout views: a ConstraintLayout root with a title
 * RelativeLayout and a RecyclerView. inflate builds and optionally attaches the tree, then bind
 * looks up the title first and the list second, returning a holder or throwing for the first one
 * missing.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirQualityDetailInfoHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Found via rv_list; bind only locates it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  private AirQualityDetailInfoHolderLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView list) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AirQualityDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityDetailInfoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done manually below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.air_quality_detail_info_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityDetailInfoHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When both views are absent, the error names rl_title_layout, because the lookup stops at the
    // first miss.
    missingId: {
      id = R.id.rl_title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AirQualityDetailInfoHolderLayoutBinding((ConstraintLayout) rootView, titleLayout,
          list);
    }
    // The message ends with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
