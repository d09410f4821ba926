/*
 * Gives typed access to the views of the weather_notice_activity layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout and passes its root to bind. bind can
 * also be called on a tree that is already inflated. It looks up every required child by id and
 * builds the holder only when all of them are found; otherwise it throws an exception naming the
 * first missing id. The action bar is wrapped in its own nested binding rather than kept as a
 * plain view.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * tree it was built from; a new tree needs a new binding.
 */
public final class WeatherNoticeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the action bar, built in bind from the view found under R.id.actionbar.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbarBinding;

  @NonNull
  public final RelativeLayout trChangeAmLayout;

  @NonNull
  public final RelativeLayout trSwitchAmLayout;

  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final RelativeLayout trChangePmLayout;

  @NonNull
  public final RelativeLayout trSwitchPmLayout;

  /**
   * The two time labels are typed as TextView, while the switch fields below are held only as
   * View, so code that needs more than View methods on them has to cast.
   */
  @NonNull
  public final TextView amTrChangeTime;

  @NonNull
  public final TextView pmTrChangeTime;

  @NonNull
  public final View amTrSwitch;

  @NonNull
  public final View lockSwitch;

  @NonNull
  public final View notifySwitch;

  @NonNull
  public final View trSwitchPmView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private WeatherNoticeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbarBinding,
      @NonNull RelativeLayout trChangeAmLayout, @NonNull RelativeLayout trSwitchAmLayout,
      @NonNull RelativeLayout lockLayout, @NonNull RelativeLayout notifyLayout,
      @NonNull RelativeLayout trChangePmLayout, @NonNull RelativeLayout trSwitchPmLayout,
      @NonNull TextView amTrChangeTime, @NonNull TextView pmTrChangeTime, @NonNull View amTrSwitch,
      @NonNull View lockSwitch, @NonNull View notifySwitch, @NonNull View trSwitchPmView) {
    this.rootView = rootView;
    this.actionbarBinding = actionbarBinding;
    this.trChangeAmLayout = trChangeAmLayout;
    this.trSwitchAmLayout = trSwitchAmLayout;
    this.lockLayout = lockLayout;
    this.notifyLayout = notifyLayout;
    this.trChangePmLayout = trChangePmLayout;
    this.trSwitchPmLayout = trSwitchPmLayout;
    this.amTrChangeTime = amTrChangeTime;
    this.pmTrChangeTime = pmTrChangeTime;
    this.amTrSwitch = amTrSwitch;
    this.lockSwitch = lockSwitch;
    this.notifySwitch = notifySwitch;
    this.trSwitchPmView = trSwitchPmView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherNoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherNoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while attachToRoot stays
    // false so that addView below controls attachment; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.weather_notice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stores each id in id before its lookup, so a break
   * leaves the id of the first missing view. For example, if actionbar and both AM layouts exist
   * but rl_lock does not, id holds R.id.rl_lock and every later lookup is skipped. rootView itself
   * must be a LinearLayout, or the final cast throws.
   */
  @NonNull
  public static WeatherNoticeActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    // The block always ends in a return, so control reaches the code after it only through a
    // break.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding actionbarBinding = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.rl_am_trchange_layout;
      RelativeLayout trChangeAmLayout = rootView.findViewById(id);
      if (trChangeAmLayout == null) {
        break missingId;
      }

      id = R.id.rl_am_trswitch_layout;
      RelativeLayout trSwitchAmLayout = rootView.findViewById(id);
      if (trSwitchAmLayout == null) {
        break missingId;
      }

      id = R.id.rl_lock;
      RelativeLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.rl_notify_layout;
      RelativeLayout notifyLayout = rootView.findViewById(id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.rl_pm_trchange_layout;
      RelativeLayout trChangePmLayout = rootView.findViewById(id);
      if (trChangePmLayout == null) {
        break missingId;
      }

      id = R.id.rl_pm_trswitch_layout;
      RelativeLayout trSwitchPmLayout = rootView.findViewById(id);
      if (trSwitchPmLayout == null) {
        break missingId;
      }

      id = R.id.tv_am_trchange_time;
      TextView amTrChangeTime = rootView.findViewById(id);
      if (amTrChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_pm_trchange_time;
      TextView pmTrChangeTime = rootView.findViewById(id);
      if (pmTrChangeTime == null) {
        break missingId;
      }

      id = R.id.view_am_trswitch;
      View amTrSwitch = rootView.findViewById(id);
      if (amTrSwitch == null) {
        break missingId;
      }

      id = R.id.view_lock_switch;
      View lockSwitch = rootView.findViewById(id);
      if (lockSwitch == null) {
        break missingId;
      }

      id = R.id.view_notify_switch;
      View notifySwitch = rootView.findViewById(id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.view_pm_trswitch;
      View trSwitchPmView = rootView.findViewById(id);
      if (trSwitchPmView == null) {
        break missingId;
      }

      return new WeatherNoticeActivityBinding((LinearLayout) rootView, actionbarBinding,
          trChangeAmLayout, trSwitchAmLayout, lockLayout, notifyLayout, trChangePmLayout,
          trSwitchPmLayout, amTrChangeTime, pmTrChangeTime, amTrSwitch, lockSwitch, notifySwitch,
          trSwitchPmView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in id/rl_lock
    // in the example above, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
