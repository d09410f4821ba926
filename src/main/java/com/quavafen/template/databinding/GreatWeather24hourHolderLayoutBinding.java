/*
 * Wraps the inflated 24-hour holder layout, a LinearLayout root holding one NestRecyclerView, so
 * callers reach both without repeated lookups. Both inflate overloads inflate the layout detached,
 * add it to the parent if asked, then pass it to bind, which finds the list by id and builds the
 * holder; bind also works on an already inflated view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.listenweather.page.view.NestRecyclerView;

import unnamed.StringDecoder;

public final class GreatWeather24hourHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestRecyclerView recyclerView;

  private GreatWeather24hourHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NestRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeather24hourHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeather24hourHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the add below
    // stays conditional; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.great_weather_24hour_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeather24hourHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to one shared error path, with id holding
    // the resource that was looked up last.
    missingId: {
      // This id is taken from the com.lorvaria.notification R class, not this module's R.
      id = com.lorvaria.notification.R.id.content_recycler_view;
      NestRecyclerView recyclerView =
          rootView.findViewById(com.lorvaria.notification.R.id.content_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new GreatWeather24hourHolderLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    // Reached only when a lookup returned null; the exception message ends with the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
