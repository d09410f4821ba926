/*
 * Binds a fragment layout that holds a RecyclerView, a FakeStatusBar and a SmartRefreshLayout
 * under a ConstraintLayout root. inflate feeds the view tree to bind. bind finds each child by id
 * in a fixed order and throws on the first one that is missing.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavafen.template.R;
import com.obraren.tools.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class FragmentGreat15Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGreat15Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.fakeStatusBar = fakeStatusBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreat15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreat15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent if one is given. The explicit addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_great_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreat15Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      // This id and the refreshLayout id come from com.lorvaria.notification.R, not this module's
      // R. The lookup succeeds only if the inflated layout contains a view carrying the id defined
      // in that class.
      id = com.lorvaria.notification.R.id.content_recycler_view;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // fake_status_bar is taken from this module's R, unlike the other two ids in this method.
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = com.lorvaria.notification.R.id.refreshLayout;
      // The result is assigned as SmartRefreshLayout. A view with this id of another type throws
      // ClassCastException here rather than reaching the missing-id branch.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentGreat15Binding((ConstraintLayout) rootView, contentRecyclerView,
          fakeStatusBar, refreshLayout);
    }
    // getResourceName resolves ids from either R class through the same Resources. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
