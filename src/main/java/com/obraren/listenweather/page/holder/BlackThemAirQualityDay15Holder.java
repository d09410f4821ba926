/*
 * Shows a horizontally scrolling list of 15-day forecast items inside one row of a RecyclerView.
 * The constructor creates a single BlackThemAirQualityForecastAdapter, and both setForecastData
 * and bind replace that adapter's data. Both paths ignore a null argument. bind receives its data
 * untyped, casts it to a list, and swallows any exception from the cast or from setData.
 */
package com.obraren.listenweather.page.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.notification.R;
import com.obraren.listenweather.page.adatper.BlackThemAirQualityForecastAdapter;
import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlackThemAirQualityDay15Holder extends BaseHolder {

    private RecyclerView forecastRecyclerView;
    private BlackThemAirQualityForecastAdapter forecastAdapter;

    private TextView closeButtonTitle;
    private ImageView closeIcon;

    public BlackThemAirQualityDay15Holder(@NonNull View itemView) {
        super(itemView);

        forecastRecyclerView = itemView.findViewById(R.id.forecast_recycler_view);
        // Horizontal and not reversed, so the items run left to right in a single row.
        forecastRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        forecastAdapter = new BlackThemAirQualityForecastAdapter();
        forecastRecyclerView.setAdapter(forecastAdapter);

        closeButtonTitle = itemView.findViewById(R.id.tv_ad_marquee);
        closeIcon = itemView.findViewById(com.x.s.ig.R.id.iv_close);
    }

    private boolean loaded;
    private long updateTime;


    public void setForecastData(List<Forecast15DayBean>  data) {
        // A null list leaves the adapter showing whatever it held before.
        if (data == null) {
            return;
        }

        forecastAdapter.setData(data);
    }


    @Override
    public void bind(@Nullable Object data, @NotNull String extra) {
        // The base bind runs first so its handling of data and extra happens before the adapter is
        // refilled.
        super.bind(data, extra);

        if (data != null) {
            try {
                // This cast fails only when data is not a List at all; element types are not
                // checked here.
                List<Forecast15DayBean> itemList = (List<Forecast15DayBean>) data;
                forecastAdapter.setData(itemList);
            } catch (Exception ignored) {

            }
        }
    }

}
