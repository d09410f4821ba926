/*
 * Binds the healthy wear-cloth fragment layout, rooted in a ConstraintLayout, to typed fields. The
 * fields are two tip texts with backgrounds, a SegmentTabLayout, a ViewPager2, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree, attaches it only on request,
 * and delegates to bind. bind resolves all eight ids in field order and builds the binding from
 * them. The first id it cannot find makes it throw a NullPointerException naming that id, so no
 * field is ever left null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;
import com.obraren.weather.smartnotify.tab.SegmentTabLayout;

import unnamed.StringDecoder;

public final class HealthyWearClothFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView healthMiddleTip;

  @NonNull
  public final ImageView healthMiddleTipBg;

  /**
   * Typed as the app's own SegmentTabLayout, so the layout must declare that class for this id; a
   * view of another class fails the assignment's implicit cast with ClassCastException.
   */
  @NonNull
  public final SegmentTabLayout healthTabs;

  @NonNull
  public final ViewPager2 healthViewpager2;

  /**
   * The refresh layout and the recycler are separate fields resolved by their own ids, and binding
   * does not depend on how they are nested in the layout.
   */
  @NonNull
  public final SmartRefreshLayout healthWearClothRefreshLayout;

  @NonNull
  public final RecyclerView healthWearClothRefreshRecycle;

  @NonNull
  public final TextView healthWearClothTip;

  @NonNull
  public final ImageView ivHeadBg;

  private HealthyWearClothFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView healthMiddleTip, @NonNull ImageView healthMiddleTipBg,
      @NonNull SegmentTabLayout healthTabs, @NonNull ViewPager2 healthViewpager2,
      @NonNull SmartRefreshLayout healthWearClothRefreshLayout,
      @NonNull RecyclerView healthWearClothRefreshRecycle, @NonNull TextView healthWearClothTip,
      @NonNull ImageView ivHeadBg) {
    this.rootView = rootView;
    this.healthMiddleTip = healthMiddleTip;
    this.healthMiddleTipBg = healthMiddleTipBg;
    this.healthTabs = healthTabs;
    this.healthViewpager2 = healthViewpager2;
    this.healthWearClothRefreshLayout = healthWearClothRefreshLayout;
    this.healthWearClothRefreshRecycle = healthWearClothRefreshRecycle;
    this.healthWearClothTip = healthWearClothTip;
    this.ivHeadBg = ivHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthyWearClothFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyWearClothFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, with attachment done by addView below; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.healthy_wear_cloth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyWearClothFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before findViewById, so breaking out carries the id of the first null; for
    // example, a missing health_viewpager2 skips the last four lookups.
    missingId: {
      id = R.id.health_middle_tip;
      TextView healthMiddleTip = rootView.findViewById(id);
      if (healthMiddleTip == null) {
        break missingId;
      }

      id = R.id.health_middle_tip_bg;
      ImageView healthMiddleTipBg = rootView.findViewById(id);
      if (healthMiddleTipBg == null) {
        break missingId;
      }

      id = R.id.health_tabs;
      SegmentTabLayout healthTabs = rootView.findViewById(id);
      if (healthTabs == null) {
        break missingId;
      }

      id = R.id.health_viewpager2;
      ViewPager2 healthViewpager2 = rootView.findViewById(id);
      if (healthViewpager2 == null) {
        break missingId;
      }

      id = R.id.health_wear_cloth_refresh_layout;
      SmartRefreshLayout healthWearClothRefreshLayout = rootView.findViewById(id);
      if (healthWearClothRefreshLayout == null) {
        break missingId;
      }

      id = R.id.health_wear_cloth_refresh_recycle;
      RecyclerView healthWearClothRefreshRecycle = rootView.findViewById(id);
      if (healthWearClothRefreshRecycle == null) {
        break missingId;
      }

      id = R.id.health_wear_cloth_tip;
      TextView healthWearClothTip = rootView.findViewById(id);
      if (healthWearClothTip == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new HealthyWearClothFragmentBinding((ConstraintLayout) rootView, healthMiddleTip,
          healthMiddleTipBg, healthTabs, healthViewpager2, healthWearClothRefreshLayout,
          healthWearClothRefreshRecycle, healthWearClothTip, ivHeadBg);
    }
    // getResourceName turns the recorded id into a readable resource name, which is appended to
    // the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
