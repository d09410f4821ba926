/*
 * Binds the item_chat_left_question_left layout, rooted in a RelativeLayout, to typed fields.
 * These are an avatar ImageView, five LinearLayouts, a RecyclerView, a time TextView, five
 * numbered title TextViews and five numbered indicator Views. Both inflate overloads end in bind,
 * which checks eighteen ids one after another and builds the binding only once all are found. The
 * first absent id stops the scan and is reported by resource name in a NullPointerException. Every
 * field is public and final, so it cannot be reassigned after construction.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class ItemChatLeftQuestionLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final LinearLayout llLife;

  @NonNull
  public final LinearLayout llRainfall;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final View vIndicator1;

  @NonNull
  public final View vIndicator2;

  @NonNull
  public final View vIndicator3;

  @NonNull
  public final View vIndicator4;

  @NonNull
  public final View vIndicator5;

  /**
   * Private; bind is the only caller, and it passes the nineteen views in the same order as the
   * fields, with the root first.
   */
  private ItemChatLeftQuestionLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull LinearLayout llKnowledge, @NonNull LinearLayout llLife,
      @NonNull LinearLayout llRainfall, @NonNull LinearLayout llTravel,
      @NonNull LinearLayout llWeather, @NonNull RecyclerView rvQuestion, @NonNull TextView time,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull View vIndicator1,
      @NonNull View vIndicator2, @NonNull View vIndicator3, @NonNull View vIndicator4,
      @NonNull View vIndicator5) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.llKnowledge = llKnowledge;
    this.llLife = llLife;
    this.llRainfall = llRainfall;
    this.llTravel = llTravel;
    this.llWeather = llWeather;
    this.rvQuestion = rvQuestion;
    this.time = time;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.vIndicator1 = vIndicator1;
    this.vIndicator2 = vIndicator2;
    this.vIndicator3 = vIndicator3;
    this.vIndicator4 = vIndicator4;
    this.vIndicator5 = vIndicator5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind cast to RelativeLayout, and the type callers must use when adding
    // it to a container.
    return rootView;
  }

  @NonNull
  public static ItemChatLeftQuestionLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftQuestionLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so inflate returns the layout root and not parent. parent
    // still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.item_chat_left_question_left, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftQuestionLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing several ids reports whichever of them
      // comes first here.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_knowledge;
      LinearLayout llKnowledge = rootView.findViewById(id);
      if (llKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_life;
      LinearLayout llLife = rootView.findViewById(id);
      if (llLife == null) {
        break missingId;
      }

      id = R.id.ll_rainfall;
      LinearLayout llRainfall = rootView.findViewById(id);
      if (llRainfall == null) {
        break missingId;
      }

      id = R.id.ll_travel;
      LinearLayout llTravel = rootView.findViewById(id);
      if (llTravel == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      // Only the RecyclerView instance is bound here; its adapter and layout manager must be set
      // by whoever uses the binding.
      id = R.id.rv_question;
      RecyclerView rvQuestion = rootView.findViewById(id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The five indicator lookups come last, so they are reached only after all eight earlier
      // views and the five titles were found.
      id = R.id.v_indicator1;
      View vIndicator1 = rootView.findViewById(id);
      if (vIndicator1 == null) {
        break missingId;
      }

      id = R.id.v_indicator2;
      View vIndicator2 = rootView.findViewById(id);
      if (vIndicator2 == null) {
        break missingId;
      }

      id = R.id.v_indicator3;
      View vIndicator3 = rootView.findViewById(id);
      if (vIndicator3 == null) {
        break missingId;
      }

      id = R.id.v_indicator4;
      View vIndicator4 = rootView.findViewById(id);
      if (vIndicator4 == null) {
        break missingId;
      }

      id = R.id.v_indicator5;
      View vIndicator5 = rootView.findViewById(id);
      if (vIndicator5 == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after the lookups. A root of another type with all
      // ids present still fails here with ClassCastException.
      return new ItemChatLeftQuestionLeftBinding((RelativeLayout) rootView, avatar, llKnowledge,
          llLife, llRainfall, llTravel, llWeather, rvQuestion, time, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvTitle5, vIndicator1, vIndicator2, vIndicator3, vIndicator4, vIndicator5);
    }
    // At this point id is the first id in lookup order that findViewById did not find under
    // rootView. For example, if tv_title3 and v_indicator2 are both absent, the exception names
    // tv_title3.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins StringDecoder.decode's result with the resource name obtained above.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
