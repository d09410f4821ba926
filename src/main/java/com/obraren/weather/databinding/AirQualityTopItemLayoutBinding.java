/*
 * Binds air_quality_top_item_layout, whose root must be a FrameLayout, to six child views: four
 * TextViews and two plain Views. Inflation always goes through bind, which resolves the children
 * in declaration order and returns a binding only when all six are present. A missing child stops
 * the lookups and raises a NullPointerException carrying that id's resource name.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class AirQualityTopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAqi;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvProvinceName;

  @NonNull
  public final TextView tvSortNum;

  /**
   * Plain View type, so any view class with id view_air_quality satisfies the lookup.
   */
  @NonNull
  public final View viewAirQuality;

  @NonNull
  public final View viewIcon;

  private AirQualityTopItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAqi,
      @NonNull TextView tvCityName, @NonNull TextView tvProvinceName, @NonNull TextView tvSortNum,
      @NonNull View viewAirQuality, @NonNull View viewIcon) {
    this.rootView = rootView;
    this.tvAqi = tvAqi;
    this.tvCityName = tvCityName;
    this.tvProvinceName = tvProvinceName;
    this.tvSortNum = tvSortNum;
    this.viewAirQuality = viewAirQuality;
    this.viewIcon = viewIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirQualityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirQualityTopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is returned because attachToRoot is false; addView below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.air_quality_top_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirQualityTopItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the shared error path. For
    // example, with tv_aqi through view_air_quality found but view_icon absent, id is
    // R.id.view_icon when the block exits.
    missingId: {
      id = R.id.tv_aqi;
      TextView tvAqi = rootView.findViewById(id);
      if (tvAqi == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_province_name;
      TextView tvProvinceName = rootView.findViewById(id);
      if (tvProvinceName == null) {
        break missingId;
      }

      id = R.id.tv_sort_num;
      TextView tvSortNum = rootView.findViewById(id);
      if (tvSortNum == null) {
        break missingId;
      }

      id = R.id.view_air_quality;
      View viewAirQuality = rootView.findViewById(id);
      if (viewAirQuality == null) {
        break missingId;
      }

      id = R.id.view_icon;
      View viewIcon = rootView.findViewById(id);
      if (viewIcon == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException even when every id exists.
      return new AirQualityTopItemLayoutBinding((FrameLayout) rootView, tvAqi, tvCityName,
          tvProvinceName, tvSortNum, viewAirQuality, viewIcon);
    }
    // Translates the numeric id into its package:type/entry name so the message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
