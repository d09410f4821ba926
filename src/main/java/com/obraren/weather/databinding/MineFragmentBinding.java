/*
 * Keeps typed, final references to the views of the mine_fragment layout, so callers use fields
 * instead of repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.mine_fragment and hand its root to bind. bind looks up twenty-four ids in a fixed order
 * and either returns a binding holding every view or throws with the name of the first id it could
 * not find. Use inflate to create a new tree, or bind when the tree already exists; getRoot
 * returns the root that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.obraren.main.weather.view.GoldRedPacketView;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final GoldRedPacketView floatCoin;

  @NonNull
  public final FlexboxLayout entrance;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView entranceIcon;

  @NonNull
  public final LottieAnimationView sign;

  @NonNull
  public final LottieAnimationView signPop;

  @NonNull
  public final LinearLayout moneyRow;

  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout entranceLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout moneyLayout;

  @NonNull
  public final RelativeLayout signDialog;

  @NonNull
  public final RelativeLayout walletLayout;

  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView coin;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextView login;

  @NonNull
  public final CustomFontTextView money;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View settingIcon;

  @NonNull
  public final View withdrawIcon;

  /**
   * Private so that bind is the only way to create an instance, and bind passes a value here only
   * after checking it is non-null.
   */
  private MineFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull GoldRedPacketView floatCoin, @NonNull FlexboxLayout entrance,
      @NonNull ImageView close, @NonNull ImageView entranceIcon,
      @NonNull LottieAnimationView sign, @NonNull LottieAnimationView signPop,
      @NonNull LinearLayout moneyRow, @NonNull RoundImageView userIcon,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout entranceLayout,
      @NonNull RelativeLayout headLayout, @NonNull RelativeLayout moneyLayout,
      @NonNull RelativeLayout signDialog, @NonNull RelativeLayout walletLayout,
      @NonNull RecyclerView adList, @NonNull TextView infoText, @NonNull TextView coin,
      @NonNull TextView entranceTitle, @NonNull TextView login,
      @NonNull CustomFontTextView money, @NonNull TextView userName, @NonNull View settingIcon,
      @NonNull View withdrawIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.floatCoin = floatCoin;
    this.entrance = entrance;
    this.close = close;
    this.entranceIcon = entranceIcon;
    this.sign = sign;
    this.signPop = signPop;
    this.moneyRow = moneyRow;
    this.userIcon = userIcon;
    this.adLayout = adLayout;
    this.entranceLayout = entranceLayout;
    this.headLayout = headLayout;
    this.moneyLayout = moneyLayout;
    this.signDialog = signDialog;
    this.walletLayout = walletLayout;
    this.adList = adList;
    this.infoText = infoText;
    this.coin = coin;
    this.entranceTitle = entranceTitle;
    this.login = login;
    this.money = money;
    this.userName = userName;
    this.settingIcon = settingIcon;
    this.withdrawIcon = withdrawIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not applied and the
    // tree stays detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still create layout params
    // for the root from it; attaching happens separately just below.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind throws, the tree is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that contains every id below; findViewById
   * searches rootView and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed. For
    // example, if fl_floatcoin is absent, id equals R.id.fl_floatcoin, and iv_close and every
    // later id are never looked up.
    missingId: {
      id = R.id.fl_ad00_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_floatcoin;
      GoldRedPacketView floatCoin = rootView.findViewById(id);
      if (floatCoin == null) {
        break missingId;
      }

      id = R.id.flbl_entrance;
      FlexboxLayout entrance = rootView.findViewById(id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_entrance_icon;
      ImageView entranceIcon = rootView.findViewById(id);
      if (entranceIcon == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      LottieAnimationView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.iv_sign_pop;
      LottieAnimationView signPop = rootView.findViewById(id);
      if (signPop == null) {
        break missingId;
      }

      id = R.id.ll_money_layout;
      LinearLayout moneyRow = rootView.findViewById(id);
      if (moneyRow == null) {
        break missingId;
      }

      id = R.id.riv_user_icon;
      RoundImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.rl_ad_layout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.rl_entrance;
      RelativeLayout entranceLayout = rootView.findViewById(id);
      if (entranceLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rl_money_layout;
      RelativeLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.rl_sign_dialog;
      RelativeLayout signDialog = rootView.findViewById(id);
      if (signDialog == null) {
        break missingId;
      }

      id = R.id.rl_wallet_layout;
      RelativeLayout walletLayout = rootView.findViewById(id);
      if (walletLayout == null) {
        break missingId;
      }

      id = R.id.rv_ad_list;
      RecyclerView adList = rootView.findViewById(id);
      if (adList == null) {
        break missingId;
      }

      // This view is read from R.id.textView1, so renaming that id in the layout means changing
      // this line as well.
      id = R.id.textView1;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView coin = rootView.findViewById(id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.tv_entrance_title;
      TextView entranceTitle = rootView.findViewById(id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.tv_money;
      CustomFontTextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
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

      // Reached only when all twenty-four lookups returned a view. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new MineFragmentBinding((RelativeLayout) rootView, adContainer, floatCoin, entrance,
          close, entranceIcon, sign, signPop, moneyRow, userIcon, adLayout, entranceLayout,
          headLayout, moneyLayout, signDialog, walletLayout, adList, infoText, coin, entranceTitle,
          login, money, userName, settingIcon, withdrawIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, which tells the reader which layout id is missing.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
