/*
 * Binds the first 15-day linear item layout, whose ConstraintLayout root holds two ImageViews and
 * four TextViews. bind looks those six up by id, but takes containerLayout directly from the root
 * instead of searching for it, so containerLayout and getRoot always refer to one object. The
 * inflate overloads only build the view tree and pass its root to bind.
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

import unnamed.StringDecoder;

public final class GreatWeather15dayLinearItemLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull 
    public final ImageView imageView9;

    @NonNull 
    public final ImageView ivWeather;

    /**
     * Set to rootView itself rather than found by id, so changes made through it affect the whole
     * item.
     */
    @NonNull 
    public final ConstraintLayout containerLayout;

    @NonNull 
    public final TextView tvDate;

    @NonNull 
    public final TextView tvTemperature;

    @NonNull 
    public final TextView tvWeatherDescription;

    @NonNull 
    public final TextView tvWeek;

    /**
     * Only bind calls this, always with containerLayout equal to rootView.
     */
    private GreatWeather15dayLinearItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView9, @NonNull ImageView ivWeather,
            @NonNull ConstraintLayout containerLayout, @NonNull TextView tvDate,
            @NonNull TextView tvTemperature, @NonNull TextView tvWeatherDescription,
            @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.imageView9 = imageView9;
        this.ivWeather = ivWeather;
        this.containerLayout = containerLayout;
        this.tvDate = tvDate;
        this.tvTemperature = tvTemperature;
        this.tvWeatherDescription = tvWeatherDescription;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreatWeather15dayLinearItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreatWeather15dayLinearItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the item root for bind; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.great_weather_15day_linear_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreatWeather15dayLinearItemLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its resource name.
        int id;
        // A break leaves id on the failed lookup; e.g. with tv_week absent but the rest present,
        // id is R.id.tv_week when the throw is reached.
        missingId: {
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

            // No lookup and no id assignment here: a root that is not a ConstraintLayout fails
            // with ClassCastException, not with the missing-id exception.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_weather_description;
            TextView tvWeatherDescription = rootView.findViewById(id);
            if (tvWeatherDescription == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = rootView.findViewById(id);
            if (tvWeek == null) {
                break missingId;
            }

            // Repeats the cast from above, which cannot fail here since the same cast already
            // succeeded.
            return new GreatWeather15dayLinearItemLayoutBinding((ConstraintLayout) rootView,
                    imageView9, ivWeather, containerLayout, tvDate, tvTemperature,
                    tvWeatherDescription, tvWeek);
        }
        // Turns the failed id into its full resource name, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
