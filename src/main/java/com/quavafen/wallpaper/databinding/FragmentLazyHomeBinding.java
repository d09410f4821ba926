/*
 * View binding for the wallpaper home layout: it inflates the layout and looks up the TabLayout
 * and the ViewPager2 by id. bind() checks the two views in order and throws with the name of the
 * first missing id. A layout change that drops or renames either view therefore fails when the
 * binding is created, not later.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.wallpaper.R;

/** View binding of layout fragment_lazy_home: the wallpaper home's tabs over its pager. */
public final class FragmentLazyHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLazyHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the layout params still come from parent, and then
    // added by hand when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lazy_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the exception message names exactly the missing one.
    int id = R.id.tab_layout;
    TabLayout tabLayout = rootView.findViewById(id);
    if (tabLayout != null) {
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager != null) {
        // The cast assumes the layout's root element is a LinearLayout.
        return new FragmentLazyHomeBinding((LinearLayout) rootView, tabLayout, viewPager);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
