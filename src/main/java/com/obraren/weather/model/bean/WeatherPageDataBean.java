/*
 * Weather page data with the same data fields and types as PageConfigBean.WeatherPageDTO, plus
 * weatherRainReminderBean. It lacks configKey, reminder responses and ad configs.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 天气页数据
 */
public class WeatherPageDataBean implements Serializable {
    @JSONField(name = "realTimeWeather")
    public RealTimeBean realTimeWeather;
    @JSONField(name = "forecast15DayWeathers")
    public List<Forecast15DayBean> forecast15DayWeathers;
    /**
     * Uses GeneralWeatherBean's nested subclass, so the value can be assigned to
     * GeneralWeatherBean.forecast24HourWeather without a cast.
     */
    @JSONField(name = "forecast24HourWeather")
    public GeneralWeatherBean.Forecast24HourWeatherBean forecast24HourWeather;
    @JSONField(name = "earlyWarningWeathers")
    public List<EarlyWarningBean> earlyWarningWeathers;
    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;
    @JSONField(name = "weatherRainReminderBean")
    public WeatherRainReminderBean weatherRainReminderBean;
}
