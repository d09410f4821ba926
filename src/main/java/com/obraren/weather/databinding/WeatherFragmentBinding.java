/*
 * Binds the main weather screen layout, whose ConstraintLayout root holds calendar texts, city and
 * location views, weather icons, texts and animations, title bar parts, ad views, a ViewStub and a
 * ViewPager. inflate creates the hierarchy and hands it to bind; bind looks up every child by id
 * in a fixed order, casts each to its field's type, and passes them all to the private constructor
 * in one call. If any child is missing, no object is built and a NullPointerException names that
 * child. The result only holds final references and keeps no other state.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;
import com.obraren.weather.view.FloatAdView;

import unnamed.StringDecoder;

public final class WeatherFragmentBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout, so callers get the root without
   * casting.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButtonNews;

  @NonNull
  public final RelativeLayout calendarLayout;

  @NonNull
  public final FrameLayout cityLocationLayout;

  @NonNull
  public final FrameLayout effectLayout;

  @NonNull
  public final FrameLayout wallpaperLayout;

  @NonNull
  public final FloatAdView floatAdView1;

  @NonNull
  public final FloatAdView floatAdView2;

  @NonNull
  public final ViewPager fragmentContainer;

  /**
   * Holds the stub itself: once the stub is inflated it is removed from the hierarchy, so this
   * reference stops pointing at anything on screen and the inflated view has to come from the
   * inflate call instead.
   */
  @NonNull
  public final ViewStub guideSlide;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView loadingImage;

  /**
   * Typed as plain View, so bind never checks what class sits under this id; callers needing a
   * subtype must cast.
   */
  @NonNull
  public final View locationIcon;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageView weatherIconNews;

  @NonNull
  public final ImageView weatherImageBg;

  @NonNull
  public final LinearLayout calendarLayout1;

  @NonNull
  public final LinearLayout calendarLayout2;

  @NonNull
  public final LinearLayout cityNameLayout;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LottieAnimationView positioningLottie;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout notLocationLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout welfareLayout;

  @NonNull
  public final CustomFontTextView calendarDateText;

  @NonNull
  public final CustomFontTextView calendarLunarText;

  @NonNull
  public final CustomFontTextView calendarMonthText;

  @NonNull
  public final CustomFontTextView calendarWeekText;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView weatherLocationText;

  @NonNull
  public final TextView weatherNewsText;

  @NonNull
  public final TextView weatherTempText;

  @NonNull
  public final TextView weatherTempNewsText;

  /**
   * addView, dividerView, settingIconView and titleBgView are plain View for the same reason as
   * locationIcon.
   */
  @NonNull
  public final View addView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View settingIconView;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final View titleBgView;

  @NonNull
  public final ImageView welfareIcon;

  @NonNull
  public final LottieAnimationView weatherLottie;

  /**
   * Only bind calls this, with every child already found and cast. Many parameters share a type,
   * such as the ImageView, TextView and LinearLayout groups, so two of them passed in swapped
   * positions would still compile and silently bind the wrong views.
   */
  private WeatherFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView backButtonNews, @NonNull RelativeLayout calendarLayout,
      @NonNull FrameLayout cityLocationLayout, @NonNull FrameLayout effectLayout,
      @NonNull FrameLayout wallpaperLayout, @NonNull FloatAdView floatAdView1,
      @NonNull FloatAdView floatAdView2, @NonNull ViewPager fragmentContainer,
      @NonNull ViewStub guideSlide, @NonNull ImageView imageView1, @NonNull ImageView loadingImage,
      @NonNull View locationIcon, @NonNull ImageView weatherIcon, @NonNull ImageView weatherIconNews,
      @NonNull ImageView weatherImageBg, @NonNull LinearLayout calendarLayout1,
      @NonNull LinearLayout calendarLayout2, @NonNull LinearLayout cityNameLayout,
      @NonNull LinearLayout indicatorLayout, @NonNull LottieAnimationView positioningLottie,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout notLocationLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout welfareLayout,
      @NonNull CustomFontTextView calendarDateText, @NonNull CustomFontTextView calendarLunarText,
      @NonNull CustomFontTextView calendarMonthText, @NonNull CustomFontTextView calendarWeekText,
      @NonNull TextView cityNameText, @NonNull TextView locationText,
      @NonNull TextView weatherLocationText, @NonNull TextView weatherNewsText,
      @NonNull TextView weatherTempText, @NonNull TextView weatherTempNewsText,
      @NonNull View addView, @NonNull View dividerView, @NonNull View settingIconView,
      @NonNull Space spaceView, @NonNull View titleBgView, @NonNull ImageView welfareIcon,
      @NonNull LottieAnimationView weatherLottie) {
    // Every field is final and set only here, so a binding keeps referring to views from the one
    // hierarchy it was built from.
    this.root = root;
    this.backButtonNews = backButtonNews;
    this.calendarLayout = calendarLayout;
    this.cityLocationLayout = cityLocationLayout;
    this.effectLayout = effectLayout;
    this.wallpaperLayout = wallpaperLayout;
    this.floatAdView1 = floatAdView1;
    this.floatAdView2 = floatAdView2;
    this.fragmentContainer = fragmentContainer;
    this.guideSlide = guideSlide;
    this.imageView1 = imageView1;
    this.loadingImage = loadingImage;
    this.locationIcon = locationIcon;
    this.weatherIcon = weatherIcon;
    this.weatherIconNews = weatherIconNews;
    this.weatherImageBg = weatherImageBg;
    this.calendarLayout1 = calendarLayout1;
    this.calendarLayout2 = calendarLayout2;
    this.cityNameLayout = cityNameLayout;
    this.indicatorLayout = indicatorLayout;
    this.positioningLottie = positioningLottie;
    this.backLayout = backLayout;
    this.notLocationLayout = notLocationLayout;
    this.titleLayout = titleLayout;
    this.welfareLayout = welfareLayout;
    this.calendarDateText = calendarDateText;
    this.calendarLunarText = calendarLunarText;
    this.calendarMonthText = calendarMonthText;
    this.calendarWeekText = calendarWeekText;
    this.cityNameText = cityNameText;
    this.locationText = locationText;
    this.weatherLocationText = weatherLocationText;
    this.weatherNewsText = weatherNewsText;
    this.weatherTempText = weatherTempText;
    this.weatherTempNewsText = weatherTempNewsText;
    this.addView = addView;
    this.dividerView = dividerView;
    this.settingIconView = settingIconView;
    this.spaceView = spaceView;
    this.titleBgView = titleBgView;
    this.welfareIcon = welfareIcon;
    this.weatherLottie = weatherLottie;
  }

  /**
   * Satisfies ViewBinding with a narrower return type; this is the topmost view of the layout, the
   * one a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout's root layout attributes and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, while false keeps the
    // inflater from attaching, so the returned view is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.weather_fragment, parent, false);
    // Attaching happens before bind; bind still searches only the root and its descendants, so
    // sibling views in the parent never satisfy a lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the view returned by inflate, never the parent, so the root cast in bind meets the
    // layout's top element.
    return bind(root);
  }

  @NonNull
  public static WeatherFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id still holding that
    // child's id for the message after the block.
    missingId: {
      // Order matters only for reporting: when several children are missing, the first in this
      // sequence is named, so with both fl_calendar and tv_cityName absent the message names
      // fl_calendar.
      id = R.id.back_button_news;
      // Casting a null result is legal in Java, so a missing child reaches the null check instead
      // of failing the cast; a found view of the wrong class throws ClassCastException here.
      ImageView backButtonNews = (ImageView) rootView.findViewById(id);
      if (backButtonNews == null) {
        break missingId;
      }

      id = R.id.fl_calendar;
      RelativeLayout calendarLayout = (RelativeLayout) rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.fl_city_location;
      FrameLayout cityLocationLayout = (FrameLayout) rootView.findViewById(id);
      if (cityLocationLayout == null) {
        break missingId;
      }

      id = R.id.fl_effect_layout;
      FrameLayout effectLayout = (FrameLayout) rootView.findViewById(id);
      if (effectLayout == null) {
        break missingId;
      }

      id = R.id.fl_wallpaper_layout;
      FrameLayout wallpaperLayout = (FrameLayout) rootView.findViewById(id);
      if (wallpaperLayout == null) {
        break missingId;
      }

      // The two FloatAdView lookups differ only in id; each must resolve to a FloatAdView or the
      // cast fails.
      id = R.id.floatAdview1;
      FloatAdView floatAdView1 = (FloatAdView) rootView.findViewById(id);
      if (floatAdView1 == null) {
        break missingId;
      }

      id = R.id.floatAdview2;
      FloatAdView floatAdView2 = (FloatAdView) rootView.findViewById(id);
      if (floatAdView2 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ViewPager fragmentContainer = (ViewPager) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This lookup must run before the stub is inflated; afterwards the stub is no longer in the
      // hierarchy, so this lookup cannot find it and binding fails.
      id = R.id.guide_slide;
      ViewStub guideSlide = (ViewStub) rootView.findViewById(id);
      if (guideSlide == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingImage = (ImageView) rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      // Unlike the cast lookups, only absence is checked here; any view class under iv_location is
      // accepted.
      View locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon;
      ImageView weatherIcon = (ImageView) rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_icon_news;
      ImageView weatherIconNews = (ImageView) rootView.findViewById(id);
      if (weatherIconNews == null) {
        break missingId;
      }

      id = R.id.iv_weather_image_bg;
      ImageView weatherImageBg = (ImageView) rootView.findViewById(id);
      if (weatherImageBg == null) {
        break missingId;
      }

      id = R.id.ll_calendar1;
      LinearLayout calendarLayout1 = (LinearLayout) rootView.findViewById(id);
      if (calendarLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_calendar2;
      LinearLayout calendarLayout2 = (LinearLayout) rootView.findViewById(id);
      if (calendarLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_cityName;
      LinearLayout cityNameLayout = (LinearLayout) rootView.findViewById(id);
      if (cityNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout indicatorLayout = (LinearLayout) rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // Both LottieAnimationView lookups, this one and weather_lottie_view, require that class or
      // a subclass at their ids.
      id = R.id.lottie_positioning_successful;
      LottieAnimationView positioningLottie = (LottieAnimationView) rootView.findViewById(id);
      if (positioningLottie == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_not_location_layout;
      RelativeLayout notLocationLayout = (RelativeLayout) rootView.findViewById(id);
      if (notLocationLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rl_welfare;
      RelativeLayout welfareLayout = (RelativeLayout) rootView.findViewById(id);
      if (welfareLayout == null) {
        break missingId;
      }

      // The four calendar texts are cast to CustomFontTextView, so a plain TextView under one of
      // these ids fails with ClassCastException, while the lookups from tv_cityName onward accept
      // any TextView.
      id = R.id.tv_calendar_date;
      CustomFontTextView calendarDateText = (CustomFontTextView) rootView.findViewById(id);
      if (calendarDateText == null) {
        break missingId;
      }

      id = R.id.tv_calendar_lunar;
      CustomFontTextView calendarLunarText = (CustomFontTextView) rootView.findViewById(id);
      if (calendarLunarText == null) {
        break missingId;
      }

      id = R.id.tv_calendar_month;
      CustomFontTextView calendarMonthText = (CustomFontTextView) rootView.findViewById(id);
      if (calendarMonthText == null) {
        break missingId;
      }

      id = R.id.tv_calendar_week;
      CustomFontTextView calendarWeekText = (CustomFontTextView) rootView.findViewById(id);
      if (calendarWeekText == null) {
        break missingId;
      }

      id = R.id.tv_cityName;
      TextView cityNameText = (TextView) rootView.findViewById(id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_weather_location;
      TextView weatherLocationText = (TextView) rootView.findViewById(id);
      if (weatherLocationText == null) {
        break missingId;
      }

      id = R.id.tv_weather_news;
      TextView weatherNewsText = (TextView) rootView.findViewById(id);
      if (weatherNewsText == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp;
      TextView weatherTempText = (TextView) rootView.findViewById(id);
      if (weatherTempText == null) {
        break missingId;
      }

      id = R.id.tv_weather_temp_news;
      TextView weatherTempNewsText = (TextView) rootView.findViewById(id);
      if (weatherTempNewsText == null) {
        break missingId;
      }

      // These plain View lookups still fail on absence, so the layout must contain each id even
      // though its type is free.
      id = R.id.view_add;
      View addView = rootView.findViewById(id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.view_fenge;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view_setting_icon;
      View settingIconView = rootView.findViewById(id);
      if (settingIconView == null) {
        break missingId;
      }

      id = R.id.view_space;
      // The androidx legacy Space is a different class from the framework android.widget.Space, so
      // a layout using the framework one under view_space fails this cast.
      Space spaceView = (Space) rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.view_title_bg;
      View titleBgView = rootView.findViewById(id);
      if (titleBgView == null) {
        break missingId;
      }

      id = R.id.view_welfare;
      ImageView welfareIcon = (ImageView) rootView.findViewById(id);
      if (welfareIcon == null) {
        break missingId;
      }

      // Last lookup; passing this check means every child was found and the block's return runs.
      id = R.id.weather_lottie_view;
      LottieAnimationView weatherLottie = (LottieAnimationView) rootView.findViewById(id);
      if (weatherLottie == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a missing child is reported by
      // NullPointerException before a wrong root type shows as ClassCastException. Arguments must
      // stay in the constructor's parameter order.
      return new WeatherFragmentBinding((ConstraintLayout) rootView, backButtonNews,
          calendarLayout, cityLocationLayout, effectLayout, wallpaperLayout, floatAdView1,
          floatAdView2, fragmentContainer, guideSlide, imageView1, loadingImage, locationIcon,
          weatherIcon, weatherIconNews, weatherImageBg, calendarLayout1, calendarLayout2,
          cityNameLayout, indicatorLayout, positioningLottie, backLayout, notLocationLayout,
          titleLayout, welfareLayout, calendarDateText, calendarLunarText, calendarMonthText,
          calendarWeekText, cityNameText, locationText, weatherLocationText, weatherNewsText,
          weatherTempText, weatherTempNewsText, addView, dividerView, settingIconView, spaceView,
          titleBgView, welfareIcon, weatherLottie);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:id/entry, for example ending in id/view_welfare when that child is absent, and the
    // message is the decoded prefix joined to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
