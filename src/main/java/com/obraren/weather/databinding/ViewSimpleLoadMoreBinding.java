/*
 * Binds the view_simple_load_more layout: a FrameLayout root holding three state containers
 * (loading, load failed, load ended) and three text views. inflate builds the tree, and bind
 * resolves all six children by id in a fixed order into final fields. Which container shows at a
 * given time is not decided here; bind only gathers the references. A missing id ends binding with
 * a NullPointerException naming that id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ViewSimpleLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * loadEndView and loadingView are LinearLayouts while loadFailView is a FrameLayout; if the
   * layout changes any of them to another type, bind throws ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * The three text views are searched from the root, so bind does not check which container each
   * one sits in.
   */
  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView failPromptText;

  @NonNull
  public final TextView noMoreDataText;

  private ViewSimpleLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loadEndView, @NonNull FrameLayout loadFailView,
      @NonNull LinearLayout loadingView, @NonNull TextView loadingText,
      @NonNull TextView failPromptText, @NonNull TextView noMoreDataText) {
    this.rootView = rootView;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
    this.failPromptText = failPromptText;
    this.noMoreDataText = noMoreDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_simple_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleLoadMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if load_more_load_end_view is missing, id stays at that id and none of the
      // other five views is searched.
      id = R.id.load_more_load_end_view;
      LinearLayout loadEndView = rootView.findViewById(id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadFailView = rootView.findViewById(id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_fail_prompt;
      TextView failPromptText = rootView.findViewById(id);
      if (failPromptText == null) {
        break missingId;
      }

      // Last lookup, reached only after the other five views are found.
      id = R.id.tv_no_more_data;
      TextView noMoreDataText = rootView.findViewById(id);
      if (noMoreDataText == null) {
        break missingId;
      }

      return new ViewSimpleLoadMoreBinding((FrameLayout) rootView, loadEndView, loadFailView,
          loadingView, loadingText, failPromptText, noMoreDataText);
    }
    // The message ends with the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
