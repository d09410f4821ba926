/*
 * Wraps the dialog layout inflated from R.layout.layout_dialog_got_red_packet_coin and keeps
 * direct references to its root ConstraintLayout and twelve child views, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up every child by id
 * in a fixed order and builds the wrapper only once all twelve are found. If a lookup returns
 * null, bind stops at that view and throws a NullPointerException that carries the view's resource
 * name. A layout that no longer matches this class therefore fails when it is bound, not later
 * when a field is first used.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.textview.MediumTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class LayoutDialogGotRedPacketCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView cash;

  @NonNull
  public final TextView plus;

  @NonNull
  public final ImageView rewardBackground;

  @NonNull
  public final MediumTextView continueButton;

  @NonNull
  public final TextView goldTotal;

  @NonNull
  public final TextView goldTotalTip;

  @NonNull
  public final TextView tip;

  @NonNull
  public final MediumTextView goldEqual;

  @NonNull
  public final MediumTextView goldPicnut;

  @NonNull
  public final View loadingMask;

  @NonNull
  public final Space spaceTop;

  /**
   * Private, so bind is the only way to create an instance, and every field refers to a view that
   * was actually found under the same root.
   */
  private LayoutDialogGotRedPacketCoinBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout adContainer, @NonNull TextView cash, @NonNull TextView plus,
      @NonNull ImageView rewardBackground, @NonNull MediumTextView continueButton,
      @NonNull TextView goldTotal, @NonNull TextView goldTotalTip, @NonNull TextView tip,
      @NonNull MediumTextView goldEqual, @NonNull MediumTextView goldPicnut,
      @NonNull View loadingMask, @NonNull Space spaceTop) {
    this.root = root;
    this.adContainer = adContainer;
    this.cash = cash;
    this.plus = plus;
    this.rewardBackground = rewardBackground;
    this.continueButton = continueButton;
    this.goldTotal = goldTotal;
    this.goldTotalTip = goldTotalTip;
    this.tip = tip;
    this.goldEqual = goldEqual;
    this.goldPicnut = goldPicnut;
    this.loadingMask = loadingMask;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialogGotRedPacketCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to resolve against, so the
    // caller must supply layout params when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGotRedPacketCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only helps build fitting layout params for the root; attaching is
    // left to the explicit addView below, so bind always receives the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.layout_dialog_got_red_packet_coin, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGotRedPacketCoinBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.ldgc_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ldgc_cash;
      TextView cash = rootView.findViewById(id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.ldgc_plus;
      TextView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.ldgrpc_bg;
      ImageView rewardBackground = rootView.findViewById(id);
      if (rewardBackground == null) {
        break missingId;
      }

      id = R.id.ldgrpc_continue;
      MediumTextView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ldgrpc_gold_total;
      TextView goldTotal = rootView.findViewById(id);
      if (goldTotal == null) {
        break missingId;
      }

      id = R.id.ldgrpc_gold_total_tip;
      TextView goldTotalTip = rootView.findViewById(id);
      if (goldTotalTip == null) {
        break missingId;
      }

      id = R.id.ldgrpc_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.lgdc_gold_equal;
      MediumTextView goldEqual = rootView.findViewById(id);
      if (goldEqual == null) {
        break missingId;
      }

      id = R.id.lgdc_gold_picnut;
      MediumTextView goldPicnut = rootView.findViewById(id);
      if (goldPicnut == null) {
        break missingId;
      }

      id = R.id.loading_mask;
      // Typed as plain View, so a view of any class that carries this id is accepted.
      View loadingMask = rootView.findViewById(id);
      if (loadingMask == null) {
        break missingId;
      }

      id = R.id.space_top;
      // A Space must carry this id; a view of another class here fails with a ClassCastException,
      // not the missing-view error.
      Space spaceTop = rootView.findViewById(id);
      if (spaceTop == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a ConstraintLayout
      // throws a ClassCastException here even when all twelve children were found.
      return new LayoutDialogGotRedPacketCoinBinding((ConstraintLayout) rootView, adContainer, cash,
          plus, rewardBackground, continueButton, goldTotal, goldTotalTip, tip, goldEqual,
          goldPicnut, loadingMask, spaceTop);
    }
    // Turns the numeric id left in id back into its full resource name (package, type and entry),
    // which tells the reader which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the decoded text to form the message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
