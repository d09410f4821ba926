/*
 * Wraps the layout_calendar layout, whose FrameLayout root contains a calendar widget and a
 * RecyclerView, and exposes both as final fields. bind checks the calendar first and the
 * RecyclerView second, so a layout lacking both reports calendarLayout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.necer.calendar.Miui9Calendar;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the concrete calendar class, so its own API is reachable directly. A view with the
   * calendarLayout id of another type fails the implicit cast in bind.
   */
  @NonNull
  public final Miui9Calendar calendar;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCalendarBinding(@NonNull FrameLayout rootView, @NonNull Miui9Calendar calendar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent whenever one is given, even though the view is attached
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      Miui9Calendar calendar = rootView.findViewById(R.id.calendarLayout);
      if (calendar == null) {
        id = R.id.calendarLayout;
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // The FrameLayout cast ties this binding to that root type.
      return new LayoutCalendarBinding((FrameLayout) rootView, calendar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
