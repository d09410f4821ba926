/*
 * Binds the activity_thermometer layout: a RelativeLayout root with the shared actionbar include,
 * a SmartRefreshLayout, a ThermometerView2 and a location TextView. inflate creates the tree and
 * defers to bind. bind checks the ids in order, actionbar first, and throws at the first absent
 * one, so the returned holder always has all four children set.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obraren.weather.R;
import com.obraren.weather.health.view.ThermometerView2;

import unnamed.StringDecoder;

public final class ActivityThermometerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Comes from the nested binding's bind on the actionbar view, so its own children are checked
   * there before the other ids here.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  /**
   * Bound from smartRefreshLayout; the cast requires that id to be declared on a
   * SmartRefreshLayout or subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Cast to ThermometerView2 from thermometer_view, so the layout must use that view class for the
   * id.
   */
  @NonNull
  public final ThermometerView2 thermometerView;

  @NonNull
  public final TextView locationText;

  private ActivityThermometerBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ThermometerView2 thermometerView,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.refreshLayout = refreshLayout;
    this.thermometerView = thermometerView;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below
    // attaches the root when attachToParent is true, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_thermometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThermometerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the break reports the first missing child: actionbar,
    // smartRefreshLayout, thermometer_view, then tv_location.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.thermometer_view;
      ThermometerView2 thermometerView = (ThermometerView2) rootView.findViewById(id);
      if (thermometerView == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout,
      // and only after all children were found.
      return new ActivityThermometerBinding((RelativeLayout) rootView, binding_actionbar,
          refreshLayout, thermometerView, locationText);
    }
    // The failing id is turned into its package:type/entry name and appended to the decoded text
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
