/*
 * Wraps one inflated layout and keeps direct references to six of its child views, so callers
 * never repeat the id lookups. Both inflate overloads produce the view tree and pass its root to
 * bind. bind resolves every child by id and only then calls the private constructor. All fields
 * are final, so a binding stays tied to the tree it was built from.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutSmartNotifySelectWeatherBinding implements ViewBinding {
  /**
   * Top-level container of the layout, reachable only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final TextView smartNotifyOk;

  @NonNull
  public final TextView smartNotifyTvTitle;

  /**
   * The field name differs from its id: it is filled from R.id.sn_select_weather_recycle.
   */
  @NonNull
  public final RecyclerView selectWeatherRecycle;

  @NonNull
  public final TextView snscTv;

  @NonNull
  public final View viewLayout;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private LayoutSmartNotifySelectWeatherBinding(@NonNull ConstraintLayout root,
      @NonNull View loadingMask, @NonNull TextView smartNotifyOk,
      @NonNull TextView smartNotifyTvTitle, @NonNull RecyclerView selectWeatherRecycle,
      @NonNull TextView snscTv, @NonNull View viewLayout) {
    this.root = root;
    this.loadingMask = loadingMask;
    this.smartNotifyOk = smartNotifyOk;
    this.smartNotifyTvTitle = smartNotifyTvTitle;
    this.selectWeatherRecycle = selectWeatherRecycle;
    this.snscTv = snscTv;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_smart_notify_select_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartNotifySelectWeatherBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the id that failed. For example, if
    // R.id.smart_notify_ok is absent, id was set to it just before the lookup, so the exception
    // names that entry.
    missingId: {
      id = R.id.loading_mask;
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.smart_notify_ok;
      TextView smartNotifyOk = rootView.findViewById(id);
      if (smartNotifyOk == null) {
        break missingId;
      }

      id = R.id.smart_notify_tv_title;
      TextView smartNotifyTvTitle = rootView.findViewById(id);
      if (smartNotifyTvTitle == null) {
        break missingId;
      }

      id = R.id.sn_select_weather_recycle;
      RecyclerView selectWeatherRecycle = rootView.findViewById(id);
      if (selectWeatherRecycle == null) {
        break missingId;
      }

      id = R.id.snsc_tv;
      TextView snscTv = rootView.findViewById(id);
      if (snscTv == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with a
      // ClassCastException, not the missing-view exception.
      return new LayoutSmartNotifySelectWeatherBinding((ConstraintLayout) rootView, loadingMask,
          smartNotifyOk, smartNotifyTvTitle, selectWeatherRecycle, snscTv, viewLayout);
    }
    // getResourceName gives the qualified package:type/entry name of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
