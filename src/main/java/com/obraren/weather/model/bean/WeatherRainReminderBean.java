/*
 * Holds a rain reminder's integer status and weather text; toString joins them between
 * StringDecoder labels, puts a quote after the text and ends with a closing brace.
 */
package com.obraren.weather.model.bean;

import unnamed.StringDecoder;

public class WeatherRainReminderBean {
    private int status;
    private String weatherText;

    public int getStatus() {
        return status;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                status +
                StringDecoder.decode("") +
                weatherText +
                '\'' +
                '}';
    }
}
