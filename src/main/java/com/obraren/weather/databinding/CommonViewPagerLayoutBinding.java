/*
 * Builds a typed holder for the common_view_pager_layout layout, whose RelativeLayout root holds
 * one ViewPager. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * the pager by id and fails with a NullPointerException naming the id when it is absent.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CommonViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager commonViewPager;

  private CommonViewPagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager commonViewPager) {
    this.rootView = rootView;
    this.commonViewPager = commonViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params only; attaching happens in the branch
    // below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.common_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    // There is only one lookup, so a failure always reports common_view_pager.
    missingId: {
      id = R.id.common_view_pager;
      ViewPager commonViewPager = rootView.findViewById(id);
      if (commonViewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, otherwise a
      // ClassCastException is thrown.
      return new CommonViewPagerLayoutBinding((RelativeLayout) rootView, commonViewPager);
    }
    // The resource name of the missing id is appended to the exception message so the failing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static CommonViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
