/*
 * Holds typed references to every view of the calendar detail layout, so callers can use them
 * without doing their own lookups. A caller gets an instance from one of the two inflate methods,
 * or from bind when it already has the inflated view; both inflate methods end in bind. bind walks
 * a fixed list of ids, stops at the first one with no matching view and throws, so any instance
 * that exists has every field set. The actionbar field is itself a binding, built from the view
 * that holds the actionbar layout.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Instances come only from bind, through the private constructor, and the fields are final, so the
 * view tree they point into is fixed for the life of the object.
 */
public final class ActivityCalendarDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the same view that bind was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the actionbar view by id and lets that
   * binding's own bind resolve the views inside it, so a failure there comes out of that call.
   */
  @NonNull
  public final CalendarFragmentActionbarLayoutBinding actionbar;

  @NonNull
  public final ConstraintLayout clForm;

  /**
   * The four FrameLayout ad containers are bound like every other field; nothing in this class
   * fills, clears or hides them.
   */
  @NonNull
  public final FrameLayout flAd01Container;

  @NonNull
  public final FrameLayout flAd02Container;

  @NonNull
  public final FrameLayout flAd03Container;

  @NonNull
  public final FrameLayout flAd05Container;

  @NonNull
  public final ImageView iconJi;

  @NonNull
  public final ImageView iconYi;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llAdLayout;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llShichen;

  @NonNull
  public final LinearLayout llXingxiu;

  @NonNull
  public final ConstraintLayout llYiji;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is set here, so the caller must
   * attach both before any rows can show.
   */
  @NonNull
  public final RecyclerView rvShichen;

  @NonNull
  public final TextView textErshibaxingxiu;

  @NonNull
  public final TextView textJishen;

  @NonNull
  public final TextView textShiershen;

  @NonNull
  public final TextView textTaishen;

  /**
   * bind looks textView4 to textView6 up by R.id.textView4 to R.id.textView6, so a change to those
   * ids in the layout must be matched here.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textXiongshen;

  @NonNull
  public final TextView tvBaiji;

  @NonNull
  public final TextView tvChongsha;

  /**
   * The only field typed as CustomFontTextView; if the layout puts a plain TextView under tv_date,
   * the assignment in bind fails with ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final CustomFontTextView tvDate;

  @NonNull
  public final TextView tvDayji;

  @NonNull
  public final TextView tvErshibaxingxiu;

  @NonNull
  public final TextView tvJishen;

  @NonNull
  public final TextView tvLunarYmd;

  @NonNull
  public final TextView tvTaishen;

  @NonNull
  public final TextView tvTianshen;

  @NonNull
  public final TextView tvWuxing;

  @NonNull
  public final TextView tvXiongshen;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvZhixing;

  /**
   * Typed as plain View, so a view of any class under view_split satisfies bind.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Private so that bind is the only way in; it stores its arguments and checks nothing, relying
   * on bind to have rejected every null.
   */
  private ActivityCalendarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarFragmentActionbarLayoutBinding actionbar, @NonNull ConstraintLayout clForm,
      @NonNull FrameLayout flAd01Container, @NonNull FrameLayout flAd02Container,
      @NonNull FrameLayout flAd03Container, @NonNull FrameLayout flAd05Container,
      @NonNull ImageView iconJi, @NonNull ImageView iconYi, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull LinearLayout llAd, @NonNull LinearLayout llAdLayout,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llShichen,
      @NonNull LinearLayout llXingxiu, @NonNull ConstraintLayout llYiji,
      @NonNull RecyclerView rvShichen, @NonNull TextView textErshibaxingxiu,
      @NonNull TextView textJishen, @NonNull TextView textShiershen, @NonNull TextView textTaishen,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textXiongshen, @NonNull TextView tvBaiji, @NonNull TextView tvChongsha,
      @NonNull CustomFontTextView tvDate, @NonNull TextView tvDayji,
      @NonNull TextView tvErshibaxingxiu, @NonNull TextView tvJishen, @NonNull TextView tvLunarYmd,
      @NonNull TextView tvTaishen, @NonNull TextView tvTianshen, @NonNull TextView tvWuxing,
      @NonNull TextView tvXiongshen, @NonNull TextView tvYi, @NonNull TextView tvZhixing,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.clForm = clForm;
    this.flAd01Container = flAd01Container;
    this.flAd02Container = flAd02Container;
    this.flAd03Container = flAd03Container;
    this.flAd05Container = flAd05Container;
    this.iconJi = iconJi;
    this.iconYi = iconYi;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.llAd = llAd;
    this.llAdLayout = llAdLayout;
    this.llHead = llHead;
    this.llShichen = llShichen;
    this.llXingxiu = llXingxiu;
    this.llYiji = llYiji;
    this.rvShichen = rvShichen;
    this.textErshibaxingxiu = textErshibaxingxiu;
    this.textJishen = textJishen;
    this.textShiershen = textShiershen;
    this.textTaishen = textTaishen;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textXiongshen = textXiongshen;
    this.tvBaiji = tvBaiji;
    this.tvChongsha = tvChongsha;
    this.tvDate = tvDate;
    this.tvDayji = tvDayji;
    this.tvErshibaxingxiu = tvErshibaxingxiu;
    this.tvJishen = tvJishen;
    this.tvLunarYmd = tvLunarYmd;
    this.tvTaishen = tvTaishen;
    this.tvTianshen = tvTianshen;
    this.tvWuxing = tvWuxing;
    this.tvXiongshen = tvXiongshen;
    this.tvYi = tvYi;
    this.tvZhixing = tvZhixing;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container; use the three-argument form
    // when the view will go into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attach it would return the parent and
    // bind would run on the wrong view; the parent is still passed so it can supply layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_calendar_detail, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException on addView, after
    // inflation has already been done.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing; it works on any view whose subtree holds these ids, such as the result of
   * inflate or an activity's content.
   */
  @NonNull
  public static ActivityCalendarDetailBinding bind(@NonNull View rootView) {
    // The first child view that is missing ends the lookup and its id is reported.
    int id;
    // Each step stores its id before searching, so on a break id names the view that was not
    // found, and reaching the return means every view was found. Example: if cl_form is absent,
    // the block exits with id equal to R.id.cl_form and the error names that resource.
    missingId: {
      id = R.id.actionbar;
      // findViewById searches rootView and all its descendants, and a match on rootView itself
      // also counts.
      View actionbar = rootView.findViewById(id);
      if (actionbar == null) {
        break missingId;
      }
      // This nested bind runs before any other lookup, so a problem inside the actionbar layout is
      // reported before a missing cl_form.
      CalendarFragmentActionbarLayoutBinding binding_actionbar = CalendarFragmentActionbarLayoutBinding.bind(actionbar);

      id = R.id.cl_form;
      // findViewById is generic, so the declared type is a cast: a view of another class under
      // this id throws ClassCastException rather than breaking out.
      ConstraintLayout clForm = rootView.findViewById(id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.fl_ad01_container;
      FrameLayout flAd01Container = rootView.findViewById(id);
      if (flAd01Container == null) {
        break missingId;
      }

      id = R.id.fl_ad02_container;
      FrameLayout flAd02Container = rootView.findViewById(id);
      if (flAd02Container == null) {
        break missingId;
      }

      id = R.id.fl_ad03_container;
      FrameLayout flAd03Container = rootView.findViewById(id);
      if (flAd03Container == null) {
        break missingId;
      }

      id = R.id.fl_ad05_container;
      FrameLayout flAd05Container = rootView.findViewById(id);
      if (flAd05Container == null) {
        break missingId;
      }

      id = R.id.icon_ji;
      ImageView iconJi = rootView.findViewById(id);
      if (iconJi == null) {
        break missingId;
      }

      id = R.id.icon_yi;
      ImageView iconYi = rootView.findViewById(id);
      if (iconYi == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = rootView.findViewById(id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_ad_layout;
      LinearLayout llAdLayout = rootView.findViewById(id);
      if (llAdLayout == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_shichen;
      LinearLayout llShichen = rootView.findViewById(id);
      if (llShichen == null) {
        break missingId;
      }

      id = R.id.ll_xingxiu;
      LinearLayout llXingxiu = rootView.findViewById(id);
      if (llXingxiu == null) {
        break missingId;
      }

      id = R.id.ll_yiji;
      ConstraintLayout llYiji = rootView.findViewById(id);
      if (llYiji == null) {
        break missingId;
      }

      id = R.id.rv_shichen;
      RecyclerView rvShichen = rootView.findViewById(id);
      if (rvShichen == null) {
        break missingId;
      }

      id = R.id.text_ershibaxingxiu;
      TextView textErshibaxingxiu = rootView.findViewById(id);
      if (textErshibaxingxiu == null) {
        break missingId;
      }

      id = R.id.text_jishen;
      TextView textJishen = rootView.findViewById(id);
      if (textJishen == null) {
        break missingId;
      }

      id = R.id.text_shiershen;
      TextView textShiershen = rootView.findViewById(id);
      if (textShiershen == null) {
        break missingId;
      }

      id = R.id.text_taishen;
      TextView textTaishen = rootView.findViewById(id);
      if (textTaishen == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_xiongshen;
      TextView textXiongshen = rootView.findViewById(id);
      if (textXiongshen == null) {
        break missingId;
      }

      id = R.id.tv_baiji;
      TextView tvBaiji = rootView.findViewById(id);
      if (tvBaiji == null) {
        break missingId;
      }

      id = R.id.tv_chongsha;
      TextView tvChongsha = rootView.findViewById(id);
      if (tvChongsha == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomFontTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dayji;
      TextView tvDayji = rootView.findViewById(id);
      if (tvDayji == null) {
        break missingId;
      }

      id = R.id.tv_ershibaxingxiu;
      TextView tvErshibaxingxiu = rootView.findViewById(id);
      if (tvErshibaxingxiu == null) {
        break missingId;
      }

      id = R.id.tv_jishen;
      TextView tvJishen = rootView.findViewById(id);
      if (tvJishen == null) {
        break missingId;
      }

      id = R.id.tv_lunar_ymd;
      TextView tvLunarYmd = rootView.findViewById(id);
      if (tvLunarYmd == null) {
        break missingId;
      }

      id = R.id.tv_taishen;
      TextView tvTaishen = rootView.findViewById(id);
      if (tvTaishen == null) {
        break missingId;
      }

      id = R.id.tv_tianshen;
      TextView tvTianshen = rootView.findViewById(id);
      if (tvTianshen == null) {
        break missingId;
      }

      id = R.id.tv_wuxing;
      TextView tvWuxing = rootView.findViewById(id);
      if (tvWuxing == null) {
        break missingId;
      }

      id = R.id.tv_xiongshen;
      TextView tvXiongshen = rootView.findViewById(id);
      if (tvXiongshen == null) {
        break missingId;
      }

      id = R.id.tv_yi;
      TextView tvYi = rootView.findViewById(id);
      if (tvYi == null) {
        break missingId;
      }

      id = R.id.tv_zhixing;
      TextView tvZhixing = rootView.findViewById(id);
      if (tvZhixing == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup, so a root that is not a LinearLayout
      // fails with ClassCastException even when all children are present.
      return new ActivityCalendarDetailBinding((LinearLayout) rootView, binding_actionbar, clForm,
          flAd01Container, flAd02Container, flAd03Container, flAd05Container, iconJi, iconYi,
          ivArrowLeft, ivArrowRight, llAd, llAdLayout, llHead, llShichen, llXingxiu, llYiji,
          rvShichen, textErshibaxingxiu, textJishen, textShiershen, textTaishen, textView4, textView5,
          textView6, textXiongshen, tvBaiji, tvChongsha, tvDate, tvDayji, tvErshibaxingxiu, tvJishen,
          tvLunarYmd, tvTaishen, tvTianshen, tvWuxing, tvXiongshen, tvYi, tvZhixing, viewSplit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message is the decoded prefix followed by the
    // resource name, so a caller that catches it can see which view was missing.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
