/*
 * Binds the adapter_lazy_label layout, a RelativeLayout root with one TextView, into typed fields.
 * inflate builds the view and hands its root to bind. bind casts the root so it serves as both
 * rootView and container, then looks up tv_text. If tv_text is absent, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvText;

  private AdapterLazyLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.container = container;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only shapes the layout params. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lazy_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as container, so both fields refer to one object. A root of another type
      // throws ClassCastException before tv_text is looked up.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterLazyLabelBinding((RelativeLayout) rootView, container, tvText);
    }
    // Only a missing tv_text reaches this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
