/*
 * Shows a horizontally scrolling list of 15-day air-quality forecast entries inside a recycler
 * item. The constructor wires the list to a single adapter, and both setForecasts and bind push a
 * forecast list into that same adapter. Whichever of them is called last decides what is shown.
 * Null input to either method leaves the previously shown data in place.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.R;
import com.obraren.weather.adapter.AirQualityForecastAdapter;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 空气质量15天预报
 */
public class AirQualityDay15Holder extends BaseHolder {


    private RecyclerView forecastRecyclerView;
    private AirQualityForecastAdapter forecastAdapter;
    private TextView adMarquee;

    private ImageView closeButton;

    private boolean isDataLoaded;
    private long lastUpdateTime;

    public AirQualityDay15Holder(@NonNull View itemView) {
        super(itemView);
        forecastRecyclerView = itemView.findViewById(R.id.forecast_recycler_view);
        // The third argument, false, keeps the entries laid out from left to right rather than
        // reversed.
        forecastRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
            LinearLayoutManager.HORIZONTAL, false));
        forecastAdapter = new AirQualityForecastAdapter();
        forecastRecyclerView.setAdapter(forecastAdapter);

        adMarquee = itemView.findViewById(R.id.tv_ad_marquee);
        closeButton = itemView.findViewById(R.id.iv_close);

    }


    public void setForecasts(List<Forecast15DayBean> forecast15Day) {
        if (forecast15Day == null) {
            return;
        }

        forecastAdapter.setData(forecast15Day);
    }

    @Override
    public void bind(@Nullable Object data, @NotNull String city) {
        // The base holder's bind always runs, even when data is null and nothing here changes.
        super.bind(data, city);
        if (data == null) {
            return;
        }

        try {
            // A data object that is not a List throws here, and the catch swallows it, so the
            // adapter keeps its previous data.
            List<Forecast15DayBean> forecasts = (List<Forecast15DayBean>) data;
            forecastAdapter.setData(forecasts);
        } catch (Exception ec) {
            //ignore
        }
    }
}
