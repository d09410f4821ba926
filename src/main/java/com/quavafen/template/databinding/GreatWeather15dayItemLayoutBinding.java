/*
 * Gives typed access to the children of the 15-day item layout, a RelativeLayout root holding a
 * FifTemperatureView2 and a TextView. Both inflate overloads end in bind, which resolves the
 * children once and hands them to the private constructor, so a layout missing either child fails
 * at bind time instead of at first use.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.obraren.listenweather.page.view.FifTemperatureView2;

import unnamed.StringDecoder;

public final class GreatWeather15dayItemLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull 
    public final FifTemperatureView2 fitTemperatureLineView;

    @NonNull 
    public final TextView tvDay;

    /**
     * Reached only from bind, after both lookups succeed, so no field is ever null.
     */
    private GreatWeather15dayItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull FifTemperatureView2 fitTemperatureLineView, @NonNull TextView tvDay) {
        this.rootView = rootView;
        this.fitTemperatureLineView = fitTemperatureLineView;
        this.tvDay = tvDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreatWeather15dayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreatWeather15dayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs, while
        // parent still supplies layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.great_weather_15day_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreatWeather15dayItemLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // Breaking out skips the return and leaves id on the failed lookup, e.g. R.id.tv_day if
        // only that child is absent.
        missingId: {
            id = R.id.fit_temperature_line_view;
            FifTemperatureView2 fitTemperatureLineView = rootView.findViewById(id);
            if (fitTemperatureLineView == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = rootView.findViewById(id);
            if (tvDay == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a RelativeLayout.
            return new GreatWeather15dayItemLayoutBinding((RelativeLayout) rootView,
                    fitTemperatureLineView, tvDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
