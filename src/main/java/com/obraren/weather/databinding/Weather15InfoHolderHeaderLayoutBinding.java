/*
 * Wraps the view tree of R.layout.weather_15_info_holder_header_layout and exposes its
 * CommonViewPager and ScrollTabLayout children as final fields. The inflate overloads create the
 * tree and pass it to bind, and bind can also be called on a tree inflated elsewhere. bind builds
 * the holder only when both children are found by id; otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.ScrollTabLayout;
import com.obraren.weather.view.viewpager.CommonViewPager;

import unnamed.StringDecoder;

public final class Weather15InfoHolderHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonViewPager fragmentContainerViewpager;

  @NonNull
  public final ScrollTabLayout tabLayout;

  private Weather15InfoHolderHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonViewPager fragmentContainerViewpager, @NonNull ScrollTabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContainerViewpager = fragmentContainerViewpager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather15InfoHolderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15InfoHolderHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while parent
    // still supplies layout params; attaching happens by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.weather_15_info_holder_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15InfoHolderHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its id and breaks to the shared throw below; the view pager is
    // checked first, so if neither child exists its id is reported.
    missingId: {
      CommonViewPager fragmentContainerViewpager = rootView.findViewById(R.id.fragment_container_viewpager);
      if (fragmentContainerViewpager == null) {
        id = R.id.fragment_container_viewpager;
        break missingId;
      }

      ScrollTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      return new Weather15InfoHolderHeaderLayoutBinding((ConstraintLayout) rootView,
          fragmentContainerViewpager, tabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, appended to the
    // decoded string as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
