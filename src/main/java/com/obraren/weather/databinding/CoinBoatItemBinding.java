/*
 * Builds a typed holder for the coin_boat_item layout, whose root is a FrameLayout holding nine
 * child views reached by id. Either inflate overload creates the view tree and hands its root to
 * bind, which looks up every child id in a fixed order and stores the results in public final
 * fields. If any id is absent, bind throws a NullPointerException naming that resource instead of
 * returning a holder with null fields. Once built, the holder's references never change, so it can
 * be kept for the life of the inflated view.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class CoinBoatItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot returns it so callers can add the
   * inflated item to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countDownTime;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flAdContainer2;

  @NonNull
  public final FrameLayout flCoinboat;

  @NonNull
  public final ImageView icCoinboatRed;

  /**
   * This view and lvLottie are separate views with their own ids (lottie_view and lv_lottie), so
   * each can run its own animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lvLottie;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvChoujiang;

  private CoinBoatItemBinding(@NonNull FrameLayout rootView, @NonNull TextView countDownTime,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdContainer2,
      @NonNull FrameLayout flCoinboat, @NonNull ImageView icCoinboatRed,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lvLottie,
      @NonNull ProgressBar progressbar, @NonNull TextView tvChoujiang) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
    this.flAdContainer = flAdContainer;
    this.flAdContainer2 = flAdContainer2;
    this.flCoinboat = flCoinboat;
    this.icCoinboatRed = icCoinboatRed;
    this.lottieView = lottieView;
    this.lvLottie = lvLottie;
    this.progressbar = progressbar;
    this.tvChoujiang = tvChoujiang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBoatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are turned into matching layout params,
    // but attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.coin_boat_item, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBoatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookups run top to bottom, so when several ids are missing only the first one is
    // reported; e.g. if count_down_time is found but fl_ad_container is not, id still holds
    // R.id.fl_ad_container here.
    missingId: {
      id = R.id.count_down_time;
      TextView countDownTime = rootView.findViewById(id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_container2;
      FrameLayout flAdContainer2 = rootView.findViewById(id);
      if (flAdContainer2 == null) {
        break missingId;
      }

      id = R.id.fl_coinboat;
      FrameLayout flCoinboat = rootView.findViewById(id);
      if (flCoinboat == null) {
        break missingId;
      }

      id = R.id.ic_coinboat_red;
      ImageView icCoinboatRed = rootView.findViewById(id);
      if (icCoinboatRed == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lv_lottie;
      LottieAnimationView lvLottie = rootView.findViewById(id);
      if (lvLottie == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_choujiang;
      TextView tvChoujiang = rootView.findViewById(id);
      if (tvChoujiang == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws a ClassCastException if the
      // given root is not a FrameLayout.
      return new CoinBoatItemBinding((FrameLayout) rootView, countDownTime, flAdContainer,
          flAdContainer2, flCoinboat, icCoinboatRed, lottieView, lvLottie, progressbar,
          tvChoujiang);
    }
    // getResourceName returns the id's full "package:type/entry" name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static CoinBoatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
