/*
 * Binds the dialogfragment_app_notifypush_switch layout. It exposes a close icon, a Lottie view,
 * two text views, and a container field that is the root LinearLayout itself. inflate builds the
 * tree and passes its root to bind. bind looks up four children by id and takes the container
 * straight from the root, so container and getRoot refer to the same object.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogfragmentAppNotifypushSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not a separate child: bind assigns the root view here, so this field and rootView are always
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvOpen;

  private DialogfragmentAppNotifypushSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout container,
      @NonNull LottieAnimationView lottieView, @NonNull TextView textView9,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.container = container;
    this.lottieView = lottieView;
    this.textView9 = textView9;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentAppNotifypushSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentAppNotifypushSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.dialogfragment_app_notifypush_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentAppNotifypushSwitchBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never break out. id still holds R.id.iv_close at
      // this point, but it is overwritten before the next check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // textView9 is checked before tv_open; if both are missing, the exception names textView9.
      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast repeats the one used for container and throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogfragmentAppNotifypushSwitchBinding((LinearLayout) rootView, ivClose,
          container, lottieView, textView9, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the decoded prefix with the full resource name of the first child whose
    // lookup returned null.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
