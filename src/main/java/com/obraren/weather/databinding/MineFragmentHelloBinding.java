/*
 * Binds the views of the mine_fragment_hello layout to typed final fields of one object, so
 * callers avoid repeated lookups. The inflate overloads create the tree from
 * R.layout.mine_fragment_hello and pass its root to bind. bind resolves sixteen ids in a fixed
 * order. It either builds the binding or throws a NullPointerException naming the first id that
 * was not found. getRoot returns the RelativeLayout that bind received.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class MineFragmentHelloBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FlexboxLayout entrance;

  /**
   * Filled from R.id.flbl_entrance0. secondaryEntranceLayout below comes from R.id.rl_entrance0,
   * not from the ids used for entrance and entranceLayout.
   */
  @NonNull
  public final FlexboxLayout secondaryEntrance;

  @NonNull
  public final ImageView entranceIcon;

  @NonNull
  public final RoundImageView userIcon;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout entranceLayout;

  @NonNull
  public final RelativeLayout secondaryEntranceLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final TextView entranceTitle;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View settingIcon;

  /**
   * Private, so only bind creates instances, and each argument has already been checked for null.
   */
  private MineFragmentHelloBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FlexboxLayout entrance,
      @NonNull FlexboxLayout secondaryEntrance, @NonNull ImageView entranceIcon,
      @NonNull RoundImageView userIcon, @NonNull RelativeLayout adLayout,
      @NonNull RelativeLayout entranceLayout, @NonNull RelativeLayout secondaryEntranceLayout,
      @NonNull RelativeLayout headLayout, @NonNull RecyclerView adList,
      @NonNull TextView entranceTitle, @NonNull TextView location, @NonNull TextView login,
      @NonNull TextView userName, @NonNull View bottomLine, @NonNull View settingIcon) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.entrance = entrance;
    this.secondaryEntrance = secondaryEntrance;
    this.entranceIcon = entranceIcon;
    this.userIcon = userIcon;
    this.adLayout = adLayout;
    this.entranceLayout = entranceLayout;
    this.secondaryEntranceLayout = secondaryEntranceLayout;
    this.headLayout = headLayout;
    this.adList = adList;
    this.entranceTitle = entranceTitle;
    this.location = location;
    this.login = login;
    this.userName = userName;
    this.bottomLine = bottomLine;
    this.settingIcon = settingIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentHelloBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new tree detached and without parent-based layout params, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentHelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attachToRoot stays false because attaching,
    // when asked for, is done by addView next.
    View root = inflater.inflate(R.layout.mine_fragment_hello, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws. A failure inside bind then
    // leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds all sixteen ids; findViewById looks at
   * rootView and every descendant.
   */
  @NonNull
  public static MineFragmentHelloBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before it is looked up, so a break leaves the failing id in id. If
    // flbl_entrance0 is missing, id is R.id.flbl_entrance0 and iv_entrance_icon onward are
    // skipped.
    missingId: {
      id = R.id.fl_ad00_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.flbl_entrance;
      FlexboxLayout entrance = rootView.findViewById(id);
      if (entrance == null) {
        break missingId;
      }

      id = R.id.flbl_entrance0;
      FlexboxLayout secondaryEntrance = rootView.findViewById(id);
      if (secondaryEntrance == null) {
        break missingId;
      }

      id = R.id.iv_entrance_icon;
      ImageView entranceIcon = rootView.findViewById(id);
      if (entranceIcon == null) {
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

      id = R.id.rl_entrance0;
      RelativeLayout secondaryEntranceLayout = rootView.findViewById(id);
      if (secondaryEntranceLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rv_ad_list;
      RecyclerView adList = rootView.findViewById(id);
      if (adList == null) {
        break missingId;
      }

      id = R.id.tv_entrance_title;
      TextView entranceTitle = rootView.findViewById(id);
      if (entranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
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

      id = R.id.view_setting_icon;
      View settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. Casting a root that is not a RelativeLayout throws
      // ClassCastException.
      return new MineFragmentHelloBinding((RelativeLayout) rootView, adContainer, entrance,
          secondaryEntrance, entranceIcon, userIcon, adLayout, entranceLayout,
          secondaryEntranceLayout, headLayout, adList, entranceTitle, location, login, userName,
          bottomLine, settingIcon);
    }
    // Converts the failing id to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that name, which points to the layout id that is missing.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
