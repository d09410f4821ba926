/*
 * All weather for one city in one object, either parsed from JSON or put together by
 * PageConfigBean.toWeatherBean. Its nested Forecast24HourWeatherBean hides the top-level class of
 * the same name inside this file.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 一个城市的全部天气：实时、预警、逐小时、15 天、生活指数、降雨提醒
 */
public class GeneralWeatherBean implements Serializable {
    @JSONField(name = "realTimeWeather")
    public RealTimeBean realTimeWeather;
    @JSONField(name = "earlyWarningWeathers")
    public List<EarlyWarningBean> earlyWarningWeathers;
    @JSONField(name = "forecast15DayWeathers")
    public List<Forecast15DayBean> forecast15DayWeathers;
    /**
     * This type resolves to the nested subclass below, not the top-level class.
     */
    @JSONField(name = "forecast24HourWeather")
    public Forecast24HourWeatherBean forecast24HourWeather;
    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;
    /**
     * Repeats the hourly summary. toWeatherBean fills it from forecast24HourWeather.
     */
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
    /**
     * toWeatherBean never sets this field, so a merged bean leaves it null.
     */
    @JSONField(name = "weatherRainReminderBean")
    public WeatherRainReminderBean weatherRainReminderBean;
    @JSONField(name = "weatherAdConfigs")
    public List<WeatherAdConfigsBean> weatherAdConfigs;
    @JSONField(name = "weatherReminderResponses")
    public List<PageConfigBean.WeatherPageDTO.ReminderResponse> weatherReminderResponses;

    /**
     * Adds nothing to its parent. The fully qualified name is needed because the simple name here
     * would mean this nested class itself.
     */
    public static class Forecast24HourWeatherBean extends com.obraren.weather.model.bean.Forecast24HourWeatherBean {
    }

    public static class SpeakerBean implements Serializable {
    }
}
