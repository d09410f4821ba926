/*
 * One hour of the hourly forecast. It is built from Forecast15DayBean's nested types, so changing
 * them changes both forecasts.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 逐小时预报中的一小时
 */
public class Forecast24HourBean implements Serializable {
    @JSONField(name = "date")
    public String date;
    @JSONField(name = "temperature")
    public Forecast15DayBean.TemperatureBean temperature;
    @JSONField(name = "aqi")
    public Forecast15DayBean.AqiBean aqi;
    /**
     * The same JSON key is a plain String in the daily bean but an object with value and
     * description here.
     */
    @JSONField(name = "skyconValue")
    public Forecast15DayBean.SkyconValueBean skyconValue;
    @JSONField(name = "windSpeed")
    public Forecast15DayBean.WindSpeedBean windSpeed;
    @JSONField(name = "windDirection")
    public Forecast15DayBean.WindDirectionBean windDirection;
}
