/*
 * Hourly forecast list plus its one-line summary. PageConfigBean.toWeatherBean copies
 * forecastKeypoint from here into the city-level field of GeneralWeatherBean.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 逐小时预报与其概述
 */
public class Forecast24HourWeatherBean implements Serializable {
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
    @JSONField(name = "forecast24HourWeathers")
    public List<Forecast24HourBean> forecast24HourWeathers;
}
