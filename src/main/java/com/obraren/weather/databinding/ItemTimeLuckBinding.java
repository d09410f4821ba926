/*
 * Gives typed access to the item_time_luck layout, a LinearLayout root holding one TextView found
 * by the tv_timeluck id. Callers either inflate it, optionally adding it to a parent, or pass an
 * existing view to bind. If the TextView is absent, bind throws a NullPointerException that names
 * the id.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ItemTimeLuckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeLuck;

  private ItemTimeLuckBinding(@NonNull LinearLayout rootView, @NonNull TextView timeLuck) {
    this.rootView = rootView;
    this.timeLuck = timeLuck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLuckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_luck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLuckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      TextView timeLuck = rootView.findViewById(R.id.tv_timeluck);
      if (timeLuck == null) {
        id = R.id.tv_timeluck;
        break missingId;
      }

      return new ItemTimeLuckBinding((LinearLayout) rootView, timeLuck);
    }
    // The message carries the full package:type/entry name from getResourceName for tv_timeluck,
    // not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
