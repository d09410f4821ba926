/*
 * Binds the murphy_news_holder_layout tree: a FrameLayout container plus a nested
 * BusinessCommonPageloadingLayoutBinding built from the page_loading view. inflate creates the
 * tree and passes its root to bind. bind finds both ids and, when both are present, wraps
 * page_loading in its own binding. Otherwise it throws a NullPointerException naming the absent
 * id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class MurphyNewsHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout newsContainer;

  /**
   * Holds the binding returned by BusinessCommonPageloadingLayoutBinding.bind for the page_loading
   * view, not that view itself.
   */
  @NonNull
  public final BusinessCommonPageloadingLayoutBinding pageLoading;

  private MurphyNewsHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout newsContainer,
      @NonNull BusinessCommonPageloadingLayoutBinding pageLoading) {
    this.rootView = rootView;
    this.newsContainer = newsContainer;
    this.pageLoading = pageLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MurphyNewsHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the tree detached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MurphyNewsHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.murphy_news_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding murphy_news_fl and page_loading somewhere in its
   * subtree.
   */
  @NonNull
  public static MurphyNewsHolderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.murphy_news_fl;
      FrameLayout newsContainer = rootView.findViewById(id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.page_loading;
      // Typed as a plain View because it is handed straight to the nested binding's bind instead
      // of being stored.
      View pageLoading = rootView.findViewById(id);
      if (pageLoading == null) {
        break missingId;
      }
      // Runs only after page_loading was found, so the nested bind always receives a non-null
      // view.
      BusinessCommonPageloadingLayoutBinding binding__pageLoading = BusinessCommonPageloadingLayoutBinding.bind(pageLoading);

      return new MurphyNewsHolderLayoutBinding((RelativeLayout) rootView, newsContainer,
          binding__pageLoading);
    }
    // After a break, id is either murphy_news_fl or page_loading, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
