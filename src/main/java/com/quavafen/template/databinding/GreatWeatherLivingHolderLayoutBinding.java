/*
 * Wraps the inflated living-index holder layout: a RelativeLayout root holding a RecyclerView and
 * a RegularTextView title. The inflate overloads inflate detached, optionally add the view to the
 * parent, and delegate to bind. bind finds the list and then the title by id, and either builds
 * the holder or throws naming the first missing view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.tools.view.textview.RegularTextView;

import unnamed.StringDecoder;

public final class GreatWeatherLivingHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root twice.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RegularTextView titleText;

  /**
   * The recycler view parameter comes before the container, unlike the field order.
   */
  private GreatWeatherLivingHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout container,
      @NonNull RegularTextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreatWeatherLivingHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreatWeatherLivingHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.great_weather_living_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreatWeatherLivingHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list id comes from the com.lorvaria.notification R class, but the title id below comes
      // from this module's R.
      id = com.lorvaria.notification.R.id.content_recycler_view;
      RecyclerView recyclerView =
          rootView.findViewById(com.lorvaria.notification.R.id.content_recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_title;
      RegularTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      return new GreatWeatherLivingHolderLayoutBinding(container, recyclerView, container,
          titleText);
    }
    // id names the lookup that failed, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
