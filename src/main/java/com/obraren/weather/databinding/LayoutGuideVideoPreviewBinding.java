/*
 * Binds the video-preview guide layout, whose root is a GuideVideoLayout, and exposes two images
 * and two text views, plus the root again as container. inflate passes the inflated root to bind,
 * which looks up the children in the order light, logo, textView10, money. The first child found
 * missing ends the lookups with a NullPointerException that names it by resource name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;
import com.obraren.weather.view.GuideVideoLayout;

import unnamed.StringDecoder;

public final class LayoutGuideVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final GuideVideoLayout root;

  @NonNull
  public final ImageView light;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GuideVideoLayout container;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView money;

  private LayoutGuideVideoPreviewBinding(@NonNull GuideVideoLayout root, @NonNull ImageView light,
      @NonNull ImageView logo, @NonNull GuideVideoLayout container, @NonNull TextView textView10,
      @NonNull TextView money) {
    this.root = root;
    this.light = light;
    this.logo = logo;
    this.container = container;
    this.textView10 = textView10;
    this.money = money;
  }

  @Override
  @NonNull
  public GuideVideoLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGuideVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens below so
    // that bind always gets the root.
    View root = inflater.inflate(R.layout.layout_guide_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideVideoPreviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_light;
      ImageView light = rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type throws a ClassCastException
      // before textView10 and money are checked, even if those are also missing.
      GuideVideoLayout container = (GuideVideoLayout) rootView;

      id = R.id.textView10;
      // Found by the id textView10, which matches the field name.
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // The root object fills two slots, root and container.
      return new LayoutGuideVideoPreviewBinding((GuideVideoLayout) rootView, light, logo, container,
          textView10, money);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded text followed by the resource name of the id that failed.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
