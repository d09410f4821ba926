/*
 * Binds main_tab_view, a RelativeLayout holding two ImageViews, a GifImageView and a TextView, and
 * exposes them as final fields. Callers either inflate the layout through one of the inflate
 * overloads or wrap an existing tree with bind. Both paths end in bind's id lookups, which either
 * resolve every child or throw.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import pl.droidsonroids.gif.GifImageView;

import unnamed.StringDecoder;

public final class MainTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  @NonNull
  public final ImageView ivRedpacket;

  @NonNull
  public final GifImageView tabIcon;

  @NonNull
  public final TextView tabName;

  private MainTabViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRedPoint,
      @NonNull ImageView ivRedpacket, @NonNull GifImageView tabIcon, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.ivRedpacket = ivRedpacket;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params, while the
    // attach decision stays with the check below.
    View root = inflater.inflate(R.layout.main_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.iv_red_point;
      ImageView ivRedPoint = rootView.findViewById(id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_redpacket;
      ImageView ivRedpacket = rootView.findViewById(id);
      if (ivRedpacket == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      // The assignment casts the found view, so a tab_icon of another type throws
      // ClassCastException rather than reaching the missing-id error.
      GifImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(id);
      if (tabName == null) {
        break missingId;
      }

      return new MainTabViewBinding((RelativeLayout) rootView, ivRedPoint, ivRedpacket, tabIcon,
          tabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the StringDecoder.decode result with the missing view's resource name
    // appended; for example, it carries tab_name's name when only that view is absent.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
