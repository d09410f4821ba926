/*
 * Binds the slide-up guide dialog layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the view tree, attaches it only when asked, and passes the root to bind. bind resolves
 * six child views by id in a fixed order, and the private constructor stores them once as final
 * fields. Any id not found stops binding with a NullPointerException naming that id, so callers
 * never receive a binding with a null field.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogfragmentSlideUpGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSlideUpGuide;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LottieAnimationView lottieSlideUp;

  private DialogfragmentSlideUpGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSlideUpGuide, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout2, @NonNull LottieAnimationView lottieSlideUp) {
    this.rootView = rootView;
    this.clSlideUpGuide = clSlideUpGuide;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivClose = ivClose;
    this.linearLayout2 = linearLayout2;
    this.lottieSlideUp = lottieSlideUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogfragmentSlideUpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogfragmentSlideUpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout parameters come from parent while attachment is left
    // to the addView below; attachToParent set to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialogfragment_slide_up_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogfragmentSlideUpGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in field order, and the first null ends the block; if both imageView5 and
    // linearLayout2 were absent, the message would name only imageView5.
    missingId: {
      id = R.id.cl_slideUpGuide;
      ConstraintLayout clSlideUpGuide = rootView.findViewById(id);
      if (clSlideUpGuide == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_Close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lottie_SlideUp;
      LottieAnimationView lottieSlideUp = rootView.findViewById(id);
      if (lottieSlideUp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type;
      // any other root throws ClassCastException.
      return new DialogfragmentSlideUpGuideBinding((RelativeLayout) rootView, clSlideUpGuide,
          imageView4, imageView5, ivClose, linearLayout2, lottieSlideUp);
    }
    // getResourceName either returns a name or throws Resources.NotFoundException, so concat
    // always receives a non-null string here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
