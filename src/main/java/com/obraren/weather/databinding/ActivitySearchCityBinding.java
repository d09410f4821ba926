/*
 * Gives typed access to the activity_search_city layout: the included actionbar, a search field
 * with its icon and cancel text, three RecyclerViews, headings, a content Group and an error stub.
 * inflate creates the tree and passes its root to bind. bind resolves the actionbar through its
 * nested binding, then looks up each remaining id in turn. It throws on the first one missing, so
 * a holder exists only when every view was found.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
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

public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by the nested binding's bind on the view with id actionbar; any failure there happens
   * before the other lookups run.
   */
  @NonNull
  public final BusinessCommonActionbarLayoutBinding actionbar;

  @NonNull
  public final LinearLayout bgIcSearch;

  @NonNull
  public final EditText searchEdit;

  /**
   * A ConstraintLayout Group bound from the plain id group; its visibility applies to every view
   * it references at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView searchIcon;

  /**
   * The three lists come from recycle_hot, recycle_keyword and recycle_prov; each is a separate
   * RecyclerView, so each needs its own adapter and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final RecyclerView keywordList;

  @NonNull
  public final RecyclerView provList;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final TextView goBackText;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView provText;

  /**
   * Captured before any inflation; once the stub inflates it leaves the hierarchy, so binding the
   * same root again would fail at view_stub_error.
   */
  @NonNull
  public final ViewStub errorStub;

  private ActivitySearchCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BusinessCommonActionbarLayoutBinding actionbar, @NonNull LinearLayout bgIcSearch,
      @NonNull EditText searchEdit, @NonNull Group contentGroup, @NonNull ImageView searchIcon,
      @NonNull RecyclerView hotList, @NonNull RecyclerView keywordList,
      @NonNull RecyclerView provList, @NonNull TextView searchCancel, @NonNull TextView goBackText,
      @NonNull TextView hotText, @NonNull TextView provText, @NonNull ViewStub errorStub) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.bgIcSearch = bgIcSearch;
    this.searchEdit = searchEdit;
    this.contentGroup = contentGroup;
    this.searchIcon = searchIcon;
    this.hotList = hotList;
    this.keywordList = keywordList;
    this.provList = provList;
    this.searchCancel = searchCancel;
    this.goBackText = goBackText;
    this.hotText = hotText;
    this.provText = provText;
    this.errorStub = errorStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the result is the layout's own root; parent only
    // shapes layout params unless the addView below attaches it.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break leaves the first unfound id for
    // the error; ids after it are not checked.
    missingId: {
      id = R.id.actionbar;
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      BusinessCommonActionbarLayoutBinding binding_actionbar = BusinessCommonActionbarLayoutBinding.bind(actionbar);

      id = R.id.bg_ic_search;
      LinearLayout bgIcSearch = (LinearLayout) rootView.findViewById(id);
      if (bgIcSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // edtSearch must be an EditText or subclass; another class under that id makes the cast
      // throw ClassCastException instead of the missing-id error.
      EditText searchEdit = (EditText) rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.group;
      Group contentGroup = (Group) rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.recycle_hot;
      RecyclerView hotList = (RecyclerView) rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.recycle_keyword;
      RecyclerView keywordList = (RecyclerView) rootView.findViewById(id);
      if (keywordList == null) {
        break missingId;
      }

      id = R.id.recycle_prov;
      RecyclerView provList = (RecyclerView) rootView.findViewById(id);
      if (provList == null) {
        break missingId;
      }

      id = R.id.search_cancel;
      TextView searchCancel = (TextView) rootView.findViewById(id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.text_go_back;
      TextView goBackText = (TextView) rootView.findViewById(id);
      if (goBackText == null) {
        break missingId;
      }

      id = R.id.text_hot;
      TextView hotText = (TextView) rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.text_prov;
      TextView provText = (TextView) rootView.findViewById(id);
      if (provText == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      ViewStub errorStub = (ViewStub) rootView.findViewById(id);
      if (errorStub == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes only after every child lookup succeeded.
      return new ActivitySearchCityBinding((ConstraintLayout) rootView, binding_actionbar, bgIcSearch,
          searchEdit, contentGroup, searchIcon, hotList, keywordList, provList, searchCancel,
          goBackText, hotText, provText, errorStub);
    }
    // Resolves the failing id to its package:type/entry name; an id unknown to the resources would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the decoded text so the exception names the missing view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
