/*
 * Shows one forecast day as a row: a min–max temperature built from a format pattern, the weather
 * change text, a daytime weather icon and an average AQI with its description.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.Forecast15DayBean;

import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;

public class WeatherInfoHolder extends RecyclerView.ViewHolder {
    private TextView tempreatureText;
    private TextView weatherdesc;
    private TextView weatherAirdesc;
    private ImageView weatherIcon;
    private Forecast15DayBean forecast;

    public WeatherInfoHolder(View itemView) {
        super(itemView);
        bindViews();
        clearState();
    }

    private void bindViews() {
        tempreatureText = itemView.findViewById(R.id.tv_temperature);
        weatherdesc = itemView.findViewById(R.id.tv_weather_description);
        weatherAirdesc = itemView.findViewById(R.id.tv_weather_air_description);
        weatherIcon = itemView.findViewById(R.id.iv_weather_icon);
    }

    /**
     * Null input leaves the previous values on screen; otherwise the bean is kept in forecast. The
     * temperature text formats min before max and appends a suffix, and the AQI line is a prefix,
     * the average, a space and its description.
     */
    public void bindForecast(Forecast15DayBean content) {
        if (content == null) {
            return;
        }
        this.forecast = content;
        tempreatureText.setText(String.format(StringDecoder.decode(""),
                this.forecast.temperature.min, this.forecast.temperature.max) + StringDecoder.decode(""));
        weatherdesc.setText(content.weatherChangeDesc);
        WeatherDisplayUtils.setWeatherIcon(weatherIcon, content.daytimeWeather);
        weatherAirdesc.setText(StringDecoder.decode("") + content.aqi.avg + " " + content.aqi.avgDesc);
    }

    private void clearState() {
    }
}
