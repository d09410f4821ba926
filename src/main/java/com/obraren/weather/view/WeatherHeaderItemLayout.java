/*
 * Inflates a fixed layout into itself and fills it with one day's forecast: date, minimum and
 * maximum temperature, air quality text, weather icon and a shortened change description. Child
 * views are looked up once at construction; bindForecast can be called again to rebind, and a null
 * bean leaves the current content unchanged.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.StringDecoder;
import unnamed.TextTruncator;
import unnamed.WeatherDisplayUtils;

/**
 * 显示15日天气中的一天
 */
public class WeatherHeaderItemLayout extends RelativeLayout {

    private TextView dateText;

    private TextView temperatureText;

    private TextView airQualityText;

    private ImageView weatherIcon;

    private TextView descriptionText;

    public WeatherHeaderItemLayout(Context context) {
        this(context, null);
    }

    public WeatherHeaderItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherHeaderItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated children join this layout and the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.weather_header_item_layout, this, true);
        dateText = findViewById(R.id.tv_date);
        temperatureText = findViewById(R.id.tv_temperature);
        airQualityText = findViewById(R.id.tv_air_quality);
        weatherIcon = findViewById(R.id.iv_weather_icon);
        descriptionText = findViewById(R.id.tv_weather_description);
        WeatherDisplayUtils.setMainTypeface(getContext(), temperatureText);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void bindForecast(String date, Forecast15DayBean forecastBean) {
        if (forecastBean == null) {
            return;
        }
        dateText.setText(date);
        // min is passed before max to the decoded format string. temperature and aqi are read
        // without null checks, so both must be non-null.
        temperatureText.setText(String.format(StringDecoder.decode(""), forecastBean.temperature.min, forecastBean.temperature.max));
        airQualityText.setText(forecastBean.aqi.avgDesc);
        WeatherDisplayUtils.setWeatherIcon(weatherIcon, forecastBean.daytimeWeather);
        descriptionText.setText(TextTruncator.truncate(forecastBean.weatherChangeDesc,
                6, StringDecoder.decode("")));
    }
}
