/*
 * Builds a typed holder for the dialog_common_coin_redpack layout, whose ConstraintLayout root
 * contains ten views reached by id, including two nested ConstraintLayouts and several TextViews.
 * inflate creates the tree and delegates to bind, which resolves every id in a fixed order. The
 * first id not found makes bind throw a NullPointerException naming that resource, so a returned
 * holder has all fields set.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class DialogCommonCoinRedpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the lookup accepts whatever widget type the layout uses for this id;
   * the same holds for ivOpen.
   */
  @NonNull
  public final View icDialogRedpackBtn;

  @NonNull
  public final View ivOpen;

  /**
   * layoutFirst and layoutSecond are two separate ConstraintLayouts inside the root, each with its
   * own id.
   */
  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvEarnWithdraw;

  @NonNull
  public final TextView tvUserCoinCount;

  private DialogCommonCoinRedpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View icDialogRedpackBtn, @NonNull View ivOpen,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull TextView textView8, @NonNull TextView textview1, @NonNull TextView textview2,
      @NonNull TextView tvCoinCount, @NonNull TextView tvEarnWithdraw,
      @NonNull TextView tvUserCoinCount) {
    this.rootView = rootView;
    this.icDialogRedpackBtn = icDialogRedpackBtn;
    this.ivOpen = ivOpen;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textView8 = textView8;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tvCoinCount = tvCoinCount;
    this.tvEarnWithdraw = tvEarnWithdraw;
    this.tvUserCoinCount = tvUserCoinCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCoinRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is done separately below, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_common_coin_redpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCoinRedpackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups go in field order; e.g. if iv_open and textview2 are both missing, only R.id.iv_open
    // is held in id when the block is left.
    missingId: {
      id = R.id.ic_dialog_redpack_btn;
      View icDialogRedpackBtn = rootView.findViewById(id);
      if (icDialogRedpackBtn == null) {
        break missingId;
      }

      id = R.id.iv_open;
      View ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.layout_first;
      ConstraintLayout layoutFirst = rootView.findViewById(id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = rootView.findViewById(id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tv_coinCount;
      TextView tvCoinCount = rootView.findViewById(id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_earnWithdraw;
      TextView tvEarnWithdraw = rootView.findViewById(id);
      if (tvEarnWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_userCoinCount;
      TextView tvUserCoinCount = rootView.findViewById(id);
      if (tvUserCoinCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the root must be a
      // ConstraintLayout or the cast throws a ClassCastException.
      return new DialogCommonCoinRedpackBinding((ConstraintLayout) rootView, icDialogRedpackBtn,
          ivOpen, layoutFirst, layoutSecond, textView8, textview1, textview2, tvCoinCount,
          tvEarnWithdraw, tvUserCoinCount);
    }
    // The full resource name of the first missing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  /**
   * Passes no parent and does not attach, so the root is returned unattached and without parent
   * layout params.
   */
  @NonNull
  public static DialogCommonCoinRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
