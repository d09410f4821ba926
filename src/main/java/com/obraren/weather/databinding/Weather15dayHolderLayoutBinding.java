/*
 * Wraps R.layout.weather_15day_holder_layout, exposing its LinearLayout root, a RecyclerView and a
 * MediumTextView. The inflate overloads create the tree and pass it to bind, which looks up both
 * children by id and returns a holder only when both are present, otherwise throwing
 * NullPointerException with the resource name of the first absent id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class Weather15dayHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final MediumTextView tvGoDetail;

  private Weather15dayHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull MediumTextView tvGoDetail) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.tvGoDetail = tvGoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Weather15dayHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Weather15dayHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root instead of parent,
    // while parent still provides layout params; the root is then added by hand, so parent cannot
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.weather_15day_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Weather15dayHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its id and breaks here to the shared throw; the RecyclerView is
    // checked before the text view, so it is the one named when both are absent.
    missingId: {
      RecyclerView contentRecyclerView = rootView.findViewById(R.id.content_recycler_view);
      if (contentRecyclerView == null) {
        id = R.id.content_recycler_view;
        break missingId;
      }

      MediumTextView tvGoDetail = rootView.findViewById(R.id.tv_go_detail);
      if (tvGoDetail == null) {
        id = R.id.tv_go_detail;
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new Weather15dayHolderLayoutBinding((LinearLayout) rootView, contentRecyclerView,
          tvGoDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
