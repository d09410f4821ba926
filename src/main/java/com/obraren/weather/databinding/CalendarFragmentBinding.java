/*
 * Binds the calendar fragment layout: a LinearLayout root with a nested action bar and three ad
 * containers. inflate creates the tree and calls bind. bind finds the action bar view and binds it
 * with CalendarFragmentActionbarLayoutBinding.bind, then looks up the containers in the order 01,
 * 02, 03. Any absent id, here or inside the action bar, ends binding with a NullPointerException
 * naming that id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot() returns the action bar's ConstraintLayout.
   */
  @NonNull
  public final CalendarFragmentActionbarLayoutBinding actionBar;

  @NonNull
  public final FrameLayout adContainer01;

  @NonNull
  public final FrameLayout adContainer02;

  @NonNull
  public final FrameLayout adContainer03;

  private CalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarFragmentActionbarLayoutBinding actionBar,
      @NonNull FrameLayout adContainer01, @NonNull FrameLayout adContainer02,
      @NonNull FrameLayout adContainer03) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adContainer01 = adContainer01;
    this.adContainer02 = adContainer02;
    this.adContainer03 = adContainer03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested bind runs before the ad containers are checked. A missing child inside the
      // action bar is therefore reported by that class's exception, even when an ad container is
      // also missing. A root that is not a ConstraintLayout fails its cast there.
      CalendarFragmentActionbarLayoutBinding binding_actionBar = CalendarFragmentActionbarLayoutBinding.bind(actionbar);

      id = R.id.fl_ad01_container;
      FrameLayout adContainer01 = rootView.findViewById(id);
      if (adContainer01 == null) {
        break missingId;
      }

      id = R.id.fl_ad02_container;
      FrameLayout adContainer02 = rootView.findViewById(id);
      if (adContainer02 == null) {
        break missingId;
      }

      id = R.id.fl_ad03_container;
      FrameLayout adContainer03 = rootView.findViewById(id);
      if (adContainer03 == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all lookups succeed; a different root type throws
      // ClassCastException here.
      return new CalendarFragmentBinding((LinearLayout) rootView, binding_actionBar, adContainer01,
          adContainer02, adContainer03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
