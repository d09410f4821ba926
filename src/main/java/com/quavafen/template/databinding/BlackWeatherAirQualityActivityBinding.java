/*
 * Binds the air quality screen: a RelativeLayout root with an included action bar, a list, and a
 * back area with its label. inflate creates the tree from black_weather_air_quality_activity, and
 * bind finds each child in order. The action bar is not stored as a view but wrapped in its own
 * BusinessCommonActionbarLayoutBinding, so its inner views are reached through that nested
 * binding.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.weather.databinding.BusinessCommonActionbarLayoutBinding;

import unnamed.StringDecoder;

public final class BlackWeatherAirQualityActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView backText;

  private BlackWeatherAirQualityActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout backLayout,
      @NonNull TextView backText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
    this.backLayout = backLayout;
    this.backText = backText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackWeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackWeatherAirQualityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent but is attached only on request; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.black_weather_air_quality_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackWeatherAirQualityActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.actionbar;
      // Only the included container is checked here; its children are resolved by the nested bind
      // call below.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so any exception it raises
      // propagates directly and never reaches the missing-id report at the end of this method.
      BusinessCommonActionbarLayoutBinding actionBar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.air_quality_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups continue in order and break at the first null, leaving id at the view that failed,
      // e.g. R.id.tv_back when only the label is missing.
      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      return new BlackWeatherAirQualityActivityBinding((RelativeLayout) rootView, actionBar,
          recyclerView, backLayout, backText);
    }
    // The failed id's resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
