/*
 * Gives typed, non-null access to the views of the activity_citysmanager layout. inflate builds
 * the view tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * packs them into one immutable holder, throwing on the first id it cannot find. bind can also be
 * called on its own for a tree inflated elsewhere. Children of the included actionbar are reached
 * through its own nested binding, not through ids here.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ActivityCitysmanagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Created by the nested binding's bind on the view with id actionbar, so any checks of its
   * children happen inside that call, before the remaining lookups here.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final LinearLayout bgIcSearch;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A ConstraintLayout Group from group_edit; setting its visibility changes every view it
   * references together.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final TextView addCityText;

  @NonNull
  public final TextView editCityText;

  @NonNull
  public final TextView finishText;

  /**
   * Looked up by tv_LocationPermission but cast to LinearLayout, so the layout must declare that
   * id on a LinearLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout locationPermissionLayout;

  @NonNull
  public final TextView searchText;

  /**
   * Holds the stub as found at bind time; once inflated, a ViewStub removes itself from the
   * hierarchy, so this field then refers to a detached view and a later bind on the same root
   * would fail at view_stub_error.
   */
  @NonNull
  public final ViewStub errorStub;

  private ActivityCitysmanagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull LinearLayout bgIcSearch,
      @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout adContainer,
      @NonNull Group editGroup, @NonNull ImageView searchIcon, @NonNull RecyclerView cityList,
      @NonNull TextView addCityText, @NonNull TextView editCityText, @NonNull TextView finishText,
      @NonNull LinearLayout locationPermissionLayout, @NonNull TextView searchText,
      @NonNull ViewStub errorStub) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgIcSearch = bgIcSearch;
    this.bottomLayout = bottomLayout;
    this.adContainer = adContainer;
    this.editGroup = editGroup;
    this.searchIcon = searchIcon;
    this.cityList = cityList;
    this.addCityText = addCityText;
    this.editCityText = editCityText;
    this.finishText = finishText;
    this.locationPermissionLayout = locationPermissionLayout;
    this.searchText = searchText;
    this.errorStub = errorStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitysmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitysmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent, when given, only supplies layout params; attaching is done by
    // hand below, which keeps the returned root the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_citysmanager, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitysmanagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so a break leaves id holding the first id not
    // found; later ids are never checked.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.bg_ic_search;
      // findViewById searches rootView and its descendants; a view of another class under this id
      // raises ClassCastException, not the missing-id error below.
      LinearLayout bgIcSearch = (LinearLayout) rootView.findViewById(id);
      if (bgIcSearch == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout bottomLayout = (ConstraintLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.group_edit;
      Group editGroup = (Group) rootView.findViewById(id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView cityList = (RecyclerView) rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.tv_add_city;
      TextView addCityText = (TextView) rootView.findViewById(id);
      if (addCityText == null) {
        break missingId;
      }

      id = R.id.tv_edit_city;
      TextView editCityText = (TextView) rootView.findViewById(id);
      if (editCityText == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finishText = (TextView) rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tv_LocationPermission;
      LinearLayout locationPermissionLayout = (LinearLayout) rootView.findViewById(id);
      if (locationPermissionLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = (TextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      ViewStub errorStub = (ViewStub) rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails after every
      // child was found.
      return new ActivityCitysmanagerBinding((ConstraintLayout) rootView, binding_actionbar,
          bgIcSearch, bottomLayout, adContainer, editGroup, searchIcon, cityList, addCityText,
          editCityText, finishText, locationPermissionLayout, searchText, errorStub);
    }
    // Turns the failed id into its package:type/entry name; an id with no resource entry would
    // raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the decoded text so the message identifies which view was missing.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
