/*
 * Binds the second 15-day linear item layout, a ConstraintLayout root with twenty-six required
 * children: two ConstraintLayouts, several ImageViews, a CustomSeekBar and many TextViews. bind
 * looks them up in a fixed order and passes them by position to the private constructor, which
 * stores each one in a public final field. The inflate overloads only create the view tree and
 * delegate to bind. Several ids come from R classes of other packages, so the layout must use
 * those exact integer values for the lookups to succeed.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.listenweather.page.view.CustomSeekBar;

import unnamed.StringDecoder;

public final class GreatWeather15dayLinearItemLayout2Binding implements ViewBinding {

    /**
     * The inflated root, returned by getRoot; bind stores it after casting it to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under the root, so it is a descendant distinct from rootView unless the layout
     * gives the root itself this id.
     */
    @NonNull 
    public final ConstraintLayout clWeatherBg;

    @NonNull 
    public final ImageView imageView10;

    @NonNull 
    public final ImageView imageView11;

    @NonNull 
    public final ImageView imageView15;

    /**
     * Holds a TextView despite its name, as does imageView8; code that treats it as an ImageView
     * will not compile.
     */
    @NonNull 
    public final TextView imageView7;

    @NonNull 
    public final TextView imageView8;

    @NonNull 
    public final ImageView imageView9;

    @NonNull 
    public final ImageView ivWeather;

    @NonNull 
    public final ConstraintLayout llContainer;

    /**
     * Typed as CustomSeekBar, so the view under R.id.seekbar must be that class or a subclass.
     */
    @NonNull 
    public final CustomSeekBar seekbar;

    @NonNull 
    public final TextView textView12;

    @NonNull 
    public final TextView textView13;

    @NonNull 
    public final TextView textView133;

    @NonNull 
    public final TextView textView14;

    @NonNull 
    public final TextView textView15;

    @NonNull 
    public final TextView tvAirQuality;

    @NonNull 
    public final TextView tvCityName;

    @NonNull 
    public final TextView tvSunrise;

    @NonNull 
    public final TextView tvSunset;

    @NonNull 
    public final TextView tvTemperature;

    @NonNull 
    public final TextView tvTime;

    @NonNull 
    public final TextView tvUltraviolet;

    @NonNull 
    public final TextView tvVisibility;

    @NonNull 
    public final TextView tvWeatherDescription;

    @NonNull 
    public final TextView tvWet;

    @NonNull 
    public final TextView tvWindSpeed;

    /**
     * Takes twenty-seven references by position; many share the TextView type, so swapping two of
     * them in bind's call still compiles but wires fields to the wrong views.
     */
    private GreatWeather15dayLinearItemLayout2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clWeatherBg, @NonNull ImageView imageView10,
            @NonNull ImageView imageView11, @NonNull ImageView imageView15,
            @NonNull TextView imageView7, @NonNull TextView imageView8,
            @NonNull ImageView imageView9, @NonNull ImageView ivWeather,
            @NonNull ConstraintLayout llContainer, @NonNull CustomSeekBar seekbar,
            @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView133, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView tvAirQuality,
            @NonNull TextView tvCityName, @NonNull TextView tvSunrise, @NonNull TextView tvSunset,
            @NonNull TextView tvTemperature, @NonNull TextView tvTime,
            @NonNull TextView tvUltraviolet, @NonNull TextView tvVisibility,
            @NonNull TextView tvWeatherDescription, @NonNull TextView tvWet,
            @NonNull TextView tvWindSpeed) {
        this.rootView = rootView;
        this.clWeatherBg = clWeatherBg;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView15 = imageView15;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.ivWeather = ivWeather;
        this.llContainer = llContainer;
        this.seekbar = seekbar;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView133 = textView133;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.tvAirQuality = tvAirQuality;
        this.tvCityName = tvCityName;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
        this.tvTemperature = tvTemperature;
        this.tvTime = tvTime;
        this.tvUltraviolet = tvUltraviolet;
        this.tvVisibility = tvVisibility;
        this.tvWeatherDescription = tvWeatherDescription;
        this.tvWet = tvWet;
        this.tvWindSpeed = tvWindSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that bind received.
        return rootView;
    }

    @NonNull
    public static GreatWeather15dayLinearItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreatWeather15dayLinearItemLayout2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the inflated root as the return value for bind; parent only
        // contributes layout params, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.great_weather_15day_linear_item_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreatWeather15dayLinearItemLayout2Binding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Each break leaves id on the lookup that just failed, and the order of steps decides
        // which name is reported when several are absent: with both tv_sunrise and tv_wet missing,
        // tv_sunrise is named because it is checked first.
        missingId: {
            id = R.id.cl_weatherBg;
            // findViewById searches rootView and its descendants, and its result is cast to the
            // declared type, so a view of another class under this id throws ClassCastException
            // instead of breaking out.
            ConstraintLayout clWeatherBg = rootView.findViewById(id);
            if (clWeatherBg == null) {
                break missingId;
            }

            // Lookups follow the constructor's parameter order, e.g. imageView15 before
            // imageView7, so a new child needs its lookup and its argument added at matching
            // positions.
            id = R.id.imageView10;
            ImageView imageView10 = rootView.findViewById(id);
            if (imageView10 == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = rootView.findViewById(id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView15;
            ImageView imageView15 = rootView.findViewById(id);
            if (imageView15 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            // The view under R.id.imageView7 must be a TextView, or the assignment throws
            // ClassCastException.
            TextView imageView7 = rootView.findViewById(id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            TextView imageView8 = rootView.findViewById(id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = rootView.findViewById(id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView ivWeather = rootView.findViewById(id);
            if (ivWeather == null) {
                break missingId;
            }

            id = R.id.ll_container;
            ConstraintLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.seekbar;
            CustomSeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = rootView.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView133;
            TextView textView133 = rootView.findViewById(id);
            if (textView133 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }

            // This id and those for tv_sunset, tv_visibility and tv_wind_speed are read from one
            // other package's R class; the match is purely on the integer.
            id = com.lorvaria.notification.R.id.tv_air_quality;
            TextView tvAirQuality = rootView.findViewById(id);
            if (tvAirQuality == null) {
                break missingId;
            }

            id = R.id.tv_CityName;
            TextView tvCityName = rootView.findViewById(id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_sunrise;
            TextView tvSunrise = rootView.findViewById(id);
            if (tvSunrise == null) {
                break missingId;
            }

            id = com.lorvaria.notification.R.id.tv_sunset;
            TextView tvSunset = rootView.findViewById(id);
            if (tvSunset == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_ultraviolet;
            TextView tvUltraviolet = rootView.findViewById(id);
            if (tvUltraviolet == null) {
                break missingId;
            }

            id = com.lorvaria.notification.R.id.tv_visibility;
            TextView tvVisibility = rootView.findViewById(id);
            if (tvVisibility == null) {
                break missingId;
            }

            id = R.id.tv_weather_description;
            TextView tvWeatherDescription = rootView.findViewById(id);
            if (tvWeatherDescription == null) {
                break missingId;
            }

            // tv_wet uses the R class of yet another package, so its value must agree with the id
            // in this layout for the lookup to succeed.
            id = com.dissemandroid.server.ctsexceed.R.id.tv_wet;
            TextView tvWet = rootView.findViewById(id);
            if (tvWet == null) {
                break missingId;
            }

            id = com.lorvaria.notification.R.id.tv_wind_speed;
            TextView tvWindSpeed = rootView.findViewById(id);
            if (tvWindSpeed == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameter list; the rootView cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new GreatWeather15dayLinearItemLayout2Binding((ConstraintLayout) rootView,
                    clWeatherBg, imageView10, imageView11, imageView15, imageView7, imageView8,
                    imageView9, ivWeather, llContainer, seekbar, textView12, textView13, textView133,
                    textView14, textView15, tvAirQuality, tvCityName, tvSunrise, tvSunset,
                    tvTemperature, tvTime, tvUltraviolet, tvVisibility, tvWeatherDescription, tvWet,
                    tvWindSpeed);
        }
        // Runs only after a break; the resource name of the failed id is appended to the message
        // of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
