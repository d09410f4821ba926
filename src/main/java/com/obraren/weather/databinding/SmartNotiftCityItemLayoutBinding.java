/*
 * Holds typed references to the views of the smart_notift_city_item_layout layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind. bind searches the root for each expected id
 * in a fixed order and stops at the first missing one, reporting it by resource name; otherwise it
 * passes every view to the private constructor. The bound views include a SegmentTabLayout and a
 * CustomFontTextView from the app's own packages, which are found by id just like the platform
 * widgets.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.tools.view.CustomFontTextView;
import com.obraren.weather.R;
import com.obraren.weather.smartnotify.tab.SegmentTabLayout;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class SmartNotiftCityItemLayoutBinding implements ViewBinding {
    /**
     * Private root reference returned by getRoot; it is the same object bind searched, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivWeatherIcon;

    @NonNull
    public final LinearLayout llAqLayout;

    /**
     * Typed as SegmentTabLayout, so the view with id notify_tabs must be that class or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final SegmentTabLayout notifyTabs;

    @NonNull
    public final TextView tvNiceDay;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvAirQuality;

    @NonNull
    public final TextView tvQualityNotifyAir;

    @NonNull
    public final TextView tvQualityNotifyRain;

    @NonNull
    public final TextView tvQualityNotifyTemperature;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final CustomFontTextView tvWeatherDescription;

    /**
     * Only bind calls this, after confirming that no argument is null; it stores references and
     * performs no checks of its own.
     */
    private SmartNotiftCityItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull ImageView ivWeatherIcon,
            @NonNull LinearLayout llAqLayout,
            @NonNull SegmentTabLayout notifyTabs,
            @NonNull TextView tvNiceDay,
            @NonNull TextView tvCityName,
            @NonNull TextView tvAirQuality,
            @NonNull TextView tvQualityNotifyAir,
            @NonNull TextView tvQualityNotifyRain,
            @NonNull TextView tvQualityNotifyTemperature,
            @NonNull TextView tvTemperature,
            @NonNull CustomFontTextView tvWeatherDescription) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivWeatherIcon = ivWeatherIcon;
        this.llAqLayout = llAqLayout;
        this.notifyTabs = notifyTabs;
        this.tvNiceDay = tvNiceDay;
        this.tvCityName = tvCityName;
        this.tvAirQuality = tvAirQuality;
        this.tvQualityNotifyAir = tvQualityNotifyAir;
        this.tvQualityNotifyRain = tvQualityNotifyRain;
        this.tvQualityNotifyTemperature = tvQualityNotifyTemperature;
        this.tvTemperature = tvTemperature;
        this.tvWeatherDescription = tvWeatherDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
     */
    @NonNull
    public static SmartNotiftCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it; attachment is then done explicitly.
        View root = inflater.inflate(R.layout.smart_notift_city_item_layout, parent, false);
        if (attachToParent) {
            // Attaches before binding, so if bind throws, the view stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static SmartNotiftCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Bind an existing view hierarchy whose root is a {@link ConstraintLayout}.
     */
    @NonNull
    public static SmartNotiftCityItemLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the first view not
        // found.
        int id;
        missingId: {
            id = R.id.card_view;
            // findViewById also matches the root itself and returns the first match of a
            // depth-first search, so a duplicated id binds the first copy found.
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_weather_icon;
            ImageView ivWeatherIcon = rootView.findViewById(id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            id = R.id.ll_aq_layout;
            LinearLayout llAqLayout = rootView.findViewById(id);
            if (llAqLayout == null) {
                break missingId;
            }

            id = R.id.notify_tabs;
            SegmentTabLayout notifyTabs = rootView.findViewById(id);
            if (notifyTabs == null) {
                break missingId;
            }

            // The next two ids carry prefixes absent from their field names, so searching for the
            // field name will not find the id.
            id = R.id.smsn_tv_nice_day;
            TextView tvNiceDay = rootView.findViewById(id);
            if (tvNiceDay == null) {
                break missingId;
            }

            id = R.id.sncit_tv_city_name;
            TextView tvCityName = rootView.findViewById(id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_air_quality;
            TextView tvAirQuality = rootView.findViewById(id);
            if (tvAirQuality == null) {
                break missingId;
            }

            id = R.id.tv_quality_notify_air;
            TextView tvQualityNotifyAir = rootView.findViewById(id);
            if (tvQualityNotifyAir == null) {
                break missingId;
            }

            id = R.id.tv_quality_notify_rain;
            TextView tvQualityNotifyRain = rootView.findViewById(id);
            if (tvQualityNotifyRain == null) {
                break missingId;
            }

            id = R.id.tv_quality_notify_temperature;
            TextView tvQualityNotifyTemperature = rootView.findViewById(id);
            if (tvQualityNotifyTemperature == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_weather_description;
            // The local is CustomFontTextView, so a plain TextView with this id fails the implicit
            // cast with ClassCastException rather than taking the missing-id path.
            CustomFontTextView tvWeatherDescription = rootView.findViewById(id);
            if (tvWeatherDescription == null) {
                break missingId;
            }

            // The cast of rootView happens only after all twelve lookups succeed, so a root that
            // is not a ConstraintLayout fails here with ClassCastException.
            return new SmartNotiftCityItemLayoutBinding((ConstraintLayout) rootView, cardView,
                    ivWeatherIcon, llAqLayout, notifyTabs, tvNiceDay, tvCityName, tvAirQuality,
                    tvQualityNotifyAir, tvQualityNotifyRain, tvQualityNotifyTemperature,
                    tvTemperature, tvWeatherDescription);
        }
        // Converts the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is StringDecoder's result followed by that name; no binding is
        // returned.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
