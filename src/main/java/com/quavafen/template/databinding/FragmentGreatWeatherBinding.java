/*
 * Binds the main weather layout: a ConstraintLayout holding another ConstraintLayout, a
 * FakeStatusBar, a ViewPager, four ImageViews, a LinearLayout, a LottieAnimationView, three
 * TextViews and a FakeBoldTextView. inflate turns the layout resource into a tree, optionally
 * attaches it, and hands it to bind. bind resolves the thirteen children in declaration order
 * through one shared id variable, then builds a holder of final fields. The first child not found
 * stops the walk and produces a NullPointerException carrying that child's resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.obraren.tools.view.FakeStatusBar;
import com.obraren.tools.view.textview.FakeBoldTextView;

import unnamed.StringDecoder;

/**
 * The holder is complete or never exists: the constructor runs only after all thirteen lookups
 * have returned non-null views, so callers never need null checks on these fields.
 */
public final class FragmentGreatWeatherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ViewPager fragmentContainer;

  @NonNull
  public final ImageView ivAddLocation;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LottieAnimationView lottieChatBotEntrance;

  @NonNull
  public final TextView tvAreaDesc;

  @NonNull
  public final TextView tvChatbotEntrance;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final FakeBoldTextView tvLocation;

  private FragmentGreatWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitleLayout, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull ViewPager fragmentContainer, @NonNull ImageView ivAddLocation,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLocationIcon, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llIndicator, @NonNull LottieAnimationView lottieChatBotEntrance,
      @NonNull TextView tvAreaDesc, @NonNull TextView tvChatbotEntrance, @NonNull TextView tvFamily,
      @NonNull FakeBoldTextView tvLocation) {
    this.rootView = rootView;
    this.clTitleLayout = clTitleLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.fragmentContainer = fragmentContainer;
    this.ivAddLocation = ivAddLocation;
    this.ivAvatar = ivAvatar;
    this.ivLocationIcon = ivLocationIcon;
    this.ivSetting = ivSetting;
    this.llIndicator = llIndicator;
    this.lottieChatBotEntrance = lottieChatBotEntrance;
    this.tvAreaDesc = tvAreaDesc;
    this.tvChatbotEntrance = tvChatbotEntrance;
    this.tvFamily = tvFamily;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreatWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment. The caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreatWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false so layout params can be
    // generated. The addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_great_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreatWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor's parameters. For example, if iv_setting is
    // absent, the first six children were found, id equals R.id.iv_setting, the break skips the
    // constructor, and the exception names iv_setting.
    missingId: {
      id = R.id.cl_title_layout;
      ConstraintLayout clTitleLayout = rootView.findViewById(id);
      if (clTitleLayout == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // This id is read from com.tools.base.R rather than this module's R, so the layout must
      // carry a view with that class's id.
      id = com.tools.base.R.id.fragment_container;
      // The result is assigned as ViewPager. A view with this id of another class throws
      // ClassCastException here instead of being reported as missing.
      ViewPager fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_add_location;
      ImageView ivAddLocation = rootView.findViewById(id);
      if (ivAddLocation == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = rootView.findViewById(id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      // The id name mixes underscores and camel case. Any rename in the layout must match this
      // field of R.id exactly, or the lookup fails.
      id = R.id.lottie_chatBotEntrance;
      LottieAnimationView lottieChatBotEntrance = rootView.findViewById(id);
      if (lottieChatBotEntrance == null) {
        break missingId;
      }

      id = R.id.tv_area_desc;
      TextView tvAreaDesc = rootView.findViewById(id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_chatbot_entrance;
      TextView tvChatbotEntrance = rootView.findViewById(id);
      if (tvChatbotEntrance == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = rootView.findViewById(id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_location;
      // The title location text is typed as FakeBoldTextView. The generic findViewById checks that
      // type on assignment.
      FakeBoldTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new FragmentGreatWeatherBinding((ConstraintLayout) rootView, clTitleLayout,
          fakeStatusBar, fragmentContainer, ivAddLocation, ivAvatar, ivLocationIcon, ivSetting,
          llIndicator, lottieChatBotEntrance, tvAreaDesc, tvChatbotEntrance, tvFamily, tvLocation);
    }
    // The decoded prefix is joined with the missing id's resource name. getResourceName itself
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
