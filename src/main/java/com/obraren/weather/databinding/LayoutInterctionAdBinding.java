/*
 * Binds the layout inflated from R.layout.layout_interction_ad: a RelativeLayout root holding one
 * FrameLayout. Both inflate overloads funnel into bind, which finds that single child by id. If
 * the child is absent, bind throws a NullPointerException naming its resource. The root type is
 * checked only by the cast when the wrapper is built.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutInterctionAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout adContainer;

  private LayoutInterctionAdBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adContainer) {
    this.root = root;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutInterctionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInterctionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself reaches bind; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_interction_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInterctionAdBinding bind(@NonNull View rootView) {
    // A view that is not found breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.open_main_page_container;
      // The adContainer field is filled from the view with id open_main_page_container.
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException even though the child was
      // found.
      return new LayoutInterctionAdBinding((RelativeLayout) rootView, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
