/*
 * Wraps R.layout.weather_15day_fragment, whose root must be a RelativeLayout, and exposes a nested
 * action bar binding, a RecyclerView, a SmartRefreshLayout and three other views. inflate creates
 * the tree and hands it to bind, which resolves each id in order and builds the holder only when
 * every lookup succeeds. The action bar child is not stored as a plain view: bind wraps it through
 * BusinessCommonActionbarLayoutBinding.bind, so its own children are reached through that nested
 * object.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather15dayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included action bar layout rather than the bare view.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvBack;

  private Weather15dayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView newsTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.contentRecyclerView = contentRecyclerView;
    this.newsTitle = newsTitle;
    this.refreshLayout = refreshLayout;
    this.rlBack = rlBack;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather15dayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15dayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent; the explicit addView then
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.weather_15day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15dayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action bar is located first and, once found, passed to its own binding's bind; any
      // exception from that call reaches the caller before the remaining views are looked up.
      View actionbar = rootView.findViewById(R.id.actionbar);
      if (actionbar == null) {
        id = R.id.actionbar;
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      RecyclerView contentRecyclerView = rootView.findViewById(R.id.content_recycler_view);
      if (contentRecyclerView == null) {
        id = R.id.content_recycler_view;
        break missingId;
      }

      TextView newsTitle = rootView.findViewById(R.id.news_title);
      if (newsTitle == null) {
        id = R.id.news_title;
        break missingId;
      }

      // This id uses camel case, unlike the other ids, and must match the layout resource exactly.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        id = R.id.refreshLayout;
        break missingId;
      }

      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        id = R.id.rl_back;
        break missingId;
      }

      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        id = R.id.tv_back;
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails with
      // ClassCastException.
      return new Weather15dayFragmentBinding((RelativeLayout) rootView, binding_actionbar,
          contentRecyclerView, newsTitle, refreshLayout, rlBack, tvBack);
    }
    // Reached only through a break, with id holding the first view that could not be found; its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
