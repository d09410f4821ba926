/*
 * Holds typed references to the ten child views of the layout_ls_weather_header layout, whose root
 * is a ConstraintLayout, so callers avoid repeated lookups. An instance comes either from one of
 * the two inflate methods or from bind on an already inflated root, and both inflate methods end
 * in bind. bind resolves every required id and only then calls the private constructor, so each
 * public field of a returned binding is non-null. When a view is missing, bind throws a
 * NullPointerException instead of returning.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView;
import com.obraren.weather.R;
import com.obraren.weather.view.NoPaddingTextView;

import unnamed.StringDecoder;

public final class LayoutLsWeatherHeaderBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aqText;

    @NonNull
    public final RelativeLayout batteryLayout;

    @NonNull
    public final TextView batteryText;

    @NonNull
    public final ImageView chargeIcon;

    @NonNull
    public final RoundImageView chargeProgress;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final NoPaddingTextView temperatureText;

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView weatherText;

    @NonNull
    public final TextView weekText;

    /**
     * Only bind calls this, after every lookup has succeeded. The parameter order differs from
     * bind's lookup order, so a new view must be added to the parameters, the assignments and the
     * bind call together.
     */
    private LayoutLsWeatherHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aqText,
            @NonNull RelativeLayout batteryLayout, @NonNull TextView batteryText,
            @NonNull ImageView chargeIcon, @NonNull RoundImageView chargeProgress,
            @NonNull TextView locationText, @NonNull NoPaddingTextView temperatureText,
            @NonNull ImageView weatherIcon, @NonNull TextView weatherText, @NonNull TextView weekText) {
        this.rootView = rootView;
        this.aqText = aqText;
        this.batteryLayout = batteryLayout;
        this.batteryText = batteryText;
        this.chargeIcon = chargeIcon;
        this.chargeProgress = chargeProgress;
        this.locationText = locationText;
        this.temperatureText = temperatureText;
        this.weatherIcon = weatherIcon;
        this.weatherText = weatherText;
        this.weekText = weekText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLsWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLsWeatherHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build the root's layout
        // params from it without adding it. Attaching is then done by hand, so bind always
        // receives the layout's own root rather than the parent. When attachToParent is true,
        // parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.layout_ls_weather_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLsWeatherHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several ids are missing only the first one
            // here is reported. For example, if both iv_weather_icon and tv_week are absent, the
            // message names iv_weather_icon.
            id = R.id.iv_battery_charging;
            ImageView chargeIcon = rootView.findViewById(id);
            if (chargeIcon == null) {
                break missingId;
            }

            id = R.id.iv_weather_icon;
            ImageView weatherIcon = rootView.findViewById(id);
            if (weatherIcon == null) {
                break missingId;
            }

            id = R.id.rl_battery;
            RelativeLayout batteryLayout = rootView.findViewById(id);
            if (batteryLayout == null) {
                break missingId;
            }

            id = R.id.tv_aq;
            TextView aqText = rootView.findViewById(id);
            if (aqText == null) {
                break missingId;
            }

            id = R.id.tv_battery;
            TextView batteryText = rootView.findViewById(id);
            if (batteryText == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            NoPaddingTextView temperatureText = rootView.findViewById(id);
            if (temperatureText == null) {
                break missingId;
            }

            id = R.id.tv_weather;
            TextView weatherText = rootView.findViewById(id);
            if (weatherText == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView weekText = rootView.findViewById(id);
            if (weekText == null) {
                break missingId;
            }

            id = R.id.view_charge_progress;
            RoundImageView chargeProgress = rootView.findViewById(id);
            if (chargeProgress == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException here before a binding exists.
            return new LayoutLsWeatherHeaderBinding((ConstraintLayout) rootView, aqText,
                    batteryLayout, batteryText, chargeIcon, chargeProgress, locationText,
                    temperatureText, weatherIcon, weatherText, weekText);
        }
        // Reached only through a break, with id holding the view id whose lookup returned null.
        // getResourceName turns it into its package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that resource name, so bind either returns
        // a complete binding or throws and never returns null.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
