/*
 * Binds the notification_weather layout to typed fields so callers reach its views without
 * repeated lookups. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and end in bind; bind can also take a root that was inflated elsewhere. bind looks up
 * fourteen child views by id in a fixed order, takes the root itself as the fifteenth field, and
 * builds the immutable holder only when every lookup succeeds. Otherwise it throws, naming the
 * first id it could not find. The root must be a RelativeLayout, and getRoot returns that same
 * view.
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

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class NotificationWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivAqBackground;

  @NonNull
  public final ImageView ivNotifyRedPacketStyleB;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RelativeLayout rlFade;

  /**
   * Holds the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so the root is reachable through a public field while rootView stays private.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvAq;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentWeather;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWeather;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Private, so bind is the only caller. It passes only views that were already checked for null,
   * which keeps every field non-null as annotated.
   */
  private NotificationWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivAqBackground,
      @NonNull ImageView ivNotifyRedPacketStyleB, @NonNull LinearLayout llLayout1,
      @NonNull LinearLayout llWeather, @NonNull RelativeLayout rlFade,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvAq, @NonNull TextView tvContent,
      @NonNull TextView tvContentWeather, @NonNull TextView tvLocation, @NonNull TextView tvStep,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleWeather, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivAqBackground = ivAqBackground;
    this.ivNotifyRedPacketStyleB = ivNotifyRedPacketStyleB;
    this.llLayout1 = llLayout1;
    this.llWeather = llWeather;
    this.rlFade = rlFade;
    this.rootLayout = rootLayout;
    this.tvAq = tvAq;
    this.tvContent = tvContent;
    this.tvContentWeather = tvContentWeather;
    this.tvLocation = tvLocation;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvTitleWeather = tvTitleWeather;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and gets no layout params
   * from any container.
   */
  @NonNull
  public static NotificationWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. A non-null parent is used only
    // to build matching layout params for the root.
    View root = inflater.inflate(R.layout.notification_weather, parent, false);
    // Attaching needs a non-null parent. With attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // missing, so the code after the block knows which one to report. For example, if tv_aq is
    // absent, the six earlier lookups succeed, id holds R.id.tv_aq when the break runs, and the
    // later lookups never happen.
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_aq_backgroud;
      ImageView ivAqBackground = rootView.findViewById(id);
      if (ivAqBackground == null) {
        break missingId;
      }

      id = R.id.iv_notify_red_packet_style_b;
      ImageView ivNotifyRedPacketStyleB = rootView.findViewById(id);
      if (ivNotifyRedPacketStyleB == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.rl_fade;
      RelativeLayout rlFade = rootView.findViewById(id);
      if (rlFade == null) {
        break missingId;
      }

      // No lookup is made here: the root itself becomes rootLayout. The cast throws a
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_aq;
      TextView tvAq = rootView.findViewById(id);
      if (tvAq == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_weather;
      TextView tvContentWeather = rootView.findViewById(id);
      if (tvContentWeather == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_weather;
      TextView tvTitleWeather = rootView.findViewById(id);
      if (tvTitleWeather == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      ImageView weatherIcon = rootView.findViewById(id);
      if (weatherIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new NotificationWeatherBinding((RelativeLayout) rootView, flIcon, ivAqBackground,
          ivNotifyRedPacketStyleB, llLayout1, llWeather, rlFade, rootLayout, tvAq, tvContent,
          tvContentWeather, tvLocation, tvStep, tvTitle, tvTitleWeather, weatherIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/tv_aq, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding. The message is the decoded text with
    // that resource name appended.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
