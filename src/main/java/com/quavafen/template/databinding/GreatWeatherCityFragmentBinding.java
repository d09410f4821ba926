/*
 * Wraps the inflated city fragment layout: a FrameLayout root holding a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads inflate detached, optionally add to the parent, and
 * pass the view to bind. bind looks up the list and then the refresh layout, and either builds the
 * holder or throws naming the first one not found.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class GreatWeatherCityFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private GreatWeatherCityFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeatherCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.great_weather_city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherCityFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from the com.lorvaria.notification R class; the list is checked first, so it
      // is the one reported when both are missing.
      id = com.lorvaria.notification.R.id.content_recycler_view;
      RecyclerView recyclerView =
          rootView.findViewById(com.lorvaria.notification.R.id.content_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout =
          rootView.findViewById(com.lorvaria.notification.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; another root type fails
      // here with ClassCastException.
      return new GreatWeatherCityFragmentBinding((FrameLayout) rootView, recyclerView, refreshLayout);
    }
    // id holds the failed lookup's resource, and its name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
