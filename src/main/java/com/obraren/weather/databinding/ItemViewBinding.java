/*
 * Binds the item_view layout, whose LinearLayout root holds three TextViews and a Switch, and
 * exposes them as final public fields. inflate builds the view tree and hands its root to bind.
 * bind looks up each child in a fixed order and either returns a complete holder or throws, so a
 * holder never has a null field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockRingMessage;

  @NonNull
  public final TextView clockRingTime;

  @NonNull
  public final Switch startSwitch;

  @NonNull
  public final TextView deleteButton;

  private ItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView clockRingMessage,
      @NonNull TextView clockRingTime, @NonNull Switch startSwitch,
      @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.clockRingMessage = clockRingMessage;
    this.clockRingTime = clockRingTime;
    this.startSwitch = startSwitch;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Lookups run in declaration order, so only the earliest missing view is named. For example,
    // if both clock_ring_time and tv_ItemDelete are missing, clock_ring_time is reported.
    missingId: {
      TextView clockRingMessage = rootView.findViewById(R.id.clock_ring_message);
      if (clockRingMessage == null) {
        id = R.id.clock_ring_message;
        break missingId;
      }

      TextView clockRingTime = rootView.findViewById(R.id.clock_ring_time);
      if (clockRingTime == null) {
        id = R.id.clock_ring_time;
        break missingId;
      }

      // findViewById infers its return type from the assignment, so a view with this id that is
      // not a Switch fails with ClassCastException rather than the missing-view error.
      Switch startSwitch = rootView.findViewById(R.id.start_switch);
      if (startSwitch == null) {
        id = R.id.start_switch;
        break missingId;
      }

      TextView deleteButton = rootView.findViewById(R.id.tv_ItemDelete);
      if (deleteButton == null) {
        id = R.id.tv_ItemDelete;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemViewBinding((LinearLayout) rootView, clockRingMessage, clockRingTime,
          startSwitch, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
