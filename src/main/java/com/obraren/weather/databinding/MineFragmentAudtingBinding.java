/*
 * Binds the mine_fragment_audting layout, exposing the RelativeLayout root and twenty-three child
 * views as final fields. These range from the flexbox entrance grid to the coin, money and wallet
 * rows and the plain divider and icon views. inflate builds the tree and hands it to bind, which
 * resolves the children one by one in a fixed order and throws on the first id it cannot find. A
 * returned binding therefore always has every field non-null. The binding holds references only;
 * it attaches no listeners and sets no text or images.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class MineFragmentAudtingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout entranceFlexbox;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView entranceIcon;

  @NonNull
  public final LinearLayout issueLayout;

  @NonNull
  public final LinearLayout moneyLayout;

  @NonNull
  public final LinearLayout ourLayout;

  @NonNull
  public final LinearLayout strategyLayout;

  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final RelativeLayout coinLayout;

  @NonNull
  public final RelativeLayout entrance;

  @NonNull
  public final RelativeLayout head;

  /**
   * Typed as LinearLayout although its id is rl_issue. bind assigns the found view to this type,
   * so the layout must declare that view as a LinearLayout or a subclass, or a ClassCastException
   * follows.
   */
  @NonNull
  public final LinearLayout issue;

  /**
   * moneyRow comes from rl_money_layout, while moneyLayout above comes from ll_money_layout; the
   * two ids name separate views.
   */
  @NonNull
  public final RelativeLayout moneyRow;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView userName;

  /**
   * These four fields are typed as plain View, so bind accepts any widget for their ids, and
   * callers must cast to use type-specific methods.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View middleLine;

  @NonNull
  public final View settingIcon;

  @NonNull
  public final View withdrawIcon;

  private MineFragmentAudtingBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout entranceFlexbox, @NonNull FrameLayout container,
      @NonNull ImageView entranceIcon, @NonNull LinearLayout issueLayout,
      @NonNull LinearLayout moneyLayout, @NonNull LinearLayout ourLayout,
      @NonNull LinearLayout strategyLayout, @NonNull RoundImageView userIcon,
      @NonNull RelativeLayout coinLayout, @NonNull RelativeLayout entrance,
      @NonNull RelativeLayout head, @NonNull LinearLayout issue, @NonNull RelativeLayout moneyRow,
      @NonNull RelativeLayout walletLayout, @NonNull TextView coinText,
      @NonNull TextView entranceTitle, @NonNull TextView loginText, @NonNull TextView moneyText,
      @NonNull TextView userName, @NonNull View bottomLine, @NonNull View middleLine,
      @NonNull View settingIcon, @NonNull View withdrawIcon) {
    this.rootView = rootView;
    this.entranceFlexbox = entranceFlexbox;
    this.container = container;
    this.entranceIcon = entranceIcon;
    this.issueLayout = issueLayout;
    this.moneyLayout = moneyLayout;
    this.ourLayout = ourLayout;
    this.strategyLayout = strategyLayout;
    this.userIcon = userIcon;
    this.coinLayout = coinLayout;
    this.entrance = entrance;
    this.head = head;
    this.issue = issue;
    this.moneyRow = moneyRow;
    this.walletLayout = walletLayout;
    this.coinText = coinText;
    this.entranceTitle = entranceTitle;
    this.loginText = loginText;
    this.moneyText = moneyText;
    this.userName = userName;
    this.bottomLine = bottomLine;
    this.middleLine = middleLine;
    this.settingIcon = settingIcon;
    this.withdrawIcon = withdrawIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentAudtingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes from the XML are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentAudtingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params type here and is not attached to; attachToParent
    // true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.mine_fragment_audting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentAudtingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor parameters. Each one assigns id first, so
    // breaking out leaves id naming the missing child, and no later lookup runs.
    missingId: {
      id = R.id.flbl_entrance0;
      // findViewById searches rootView and its descendants and returns a single match, so an id
      // repeated in the layout binds only one of those views.
      FlexboxLayout entranceFlexbox = rootView.findViewById(id);
      if (entranceFlexbox == null) {
        break missingId;
      }

      id = R.id.framelayout_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_entrance_icon;
      ImageView entranceIcon = rootView.findViewById(id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.ll_issue_layout;
      LinearLayout issueLayout = rootView.findViewById(id);
      if (issueLayout == null) {
        break missingId;
      }

      id = R.id.ll_money_layout;
      LinearLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.ll_our_layout;
      LinearLayout ourLayout = rootView.findViewById(id);
      if (ourLayout == null) {
        break missingId;
      }

      id = R.id.ll_strategy_layout;
      LinearLayout strategyLayout = rootView.findViewById(id);
      if (strategyLayout == null) {
        break missingId;
      }

      id = R.id.riv_user_icon;
      // RoundImageView comes from the com.obraren.sceneadsdk package; a riv_user_icon declared as
      // another view type throws ClassCastException here instead of the missing-id error.
      RoundImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.rl_coin_layout;
      RelativeLayout coinLayout = rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.rl_entrance0;
      RelativeLayout entrance = rootView.findViewById(id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rl_issue;
      LinearLayout issue = rootView.findViewById(id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.rl_money_layout;
      RelativeLayout moneyRow = rootView.findViewById(id);
      if (moneyRow == null) {
        break missingId;
      }

      id = R.id.rl_wallet_layout;
      RelativeLayout walletLayout = rootView.findViewById(id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.tv_entrance_title;
      TextView entranceTitle = rootView.findViewById(id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View middleLine = rootView.findViewById(id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.view_setting_icon;
      View settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.view_withdraw_icon;
      View withdrawIcon = rootView.findViewById(id);
      if (withdrawIcon == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null; the cast requires the layout
      // root to be a RelativeLayout.
      return new MineFragmentAudtingBinding((RelativeLayout) rootView, entranceFlexbox, container,
          entranceIcon, issueLayout, moneyLayout, ourLayout, strategyLayout, userIcon, coinLayout,
          entrance, head, issue, moneyRow, walletLayout, coinText, entranceTitle, loginText,
          moneyText, userName, bottomLine, middleLine, settingIcon, withdrawIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_money missing, for example, the earlier views are found and id stops at tv_money.
    // The message is then the StringDecoder.decode result followed by tv_money's full resource
    // name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
