/*
 * Plain holder for one city's summary: city code, two temperatures and weather text, all kept as
 * strings with getter and setter pairs; nothing is parsed or checked, so callers get back exactly
 * what they set, null included.
 */
package com.obraren.weather.model.bean;

public class WeatherByCityListBean {

    private String cityCode;
    private String maxTemperature;
    private String mixTemperature;
    private String weather;

    public String getCityCode() {
        return cityCode;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public String getMixTemperature() {
        return mixTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
