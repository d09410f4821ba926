package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obraren.weather.model.bean.Forecast15DayBean;

/**
 * The home page's day item (today / tomorrow) of the two-day card: the day layout that
 * {@link WeatherHeaderItemLayout} draws, set through setForecast.
 */
public class WeatherHeaderItemNewLayout extends WeatherHeaderItemLayout {

    public WeatherHeaderItemNewLayout(Context context) {
        super(context);
    }

    public WeatherHeaderItemNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setForecast(String date, Forecast15DayBean forecastBean) {
        bindForecast(date, forecastBean);
    }
}
