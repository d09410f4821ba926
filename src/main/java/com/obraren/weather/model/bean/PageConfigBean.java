/*
 * Weather page configuration as a list of modules, each holding its own part of a city's weather.
 * toWeatherBean merges them into one GeneralWeatherBean: for each field it takes the first module
 * that has it, and then derives the summary from the hourly data. Reminder responses use a
 * private-field bean type that GeneralWeatherBean also uses.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 天气页配置：按模块排好的页面，每个模块带它那一块天气数据
 */
public class PageConfigBean implements Serializable {
    @JSONField(name = "forecast15Page")
    public List<WeatherPageDTO> forecast15Page;

    // 各模块的数据并成一份城市天气；没有模块时为 null
    public GeneralWeatherBean toWeatherBean() {
        // An empty list is treated the same as a missing one.
        if (forecast15Page == null || forecast15Page.isEmpty()) {
            return null;
        }
        GeneralWeatherBean bean = new GeneralWeatherBean();
        // Modules are scanned in list order. If module 0 has realTimeWeather and module 2 has both
        // realTimeWeather and forecast15DayWeathers, realtime comes from module 0 and the 15-day
        // list from module 2.
        for (WeatherPageDTO page : forecast15Page) {
            // A null entry is skipped and does not stop the merge.
            if (page == null) {
                continue;
            }
            // Only null counts as missing, so an empty list from an earlier module still wins over
            // a filled one later. Values are assigned, not copied, so the merged bean shares its
            // lists with the modules.
            if (bean.realTimeWeather == null) bean.realTimeWeather = page.realTimeWeather;
            if (bean.forecast15DayWeathers == null) bean.forecast15DayWeathers = page.forecast15DayWeathers;
            if (bean.forecast24HourWeather == null) bean.forecast24HourWeather = page.forecast24HourWeather;
            if (bean.earlyWarningWeathers == null) bean.earlyWarningWeathers = page.earlyWarningWeathers;
            if (bean.lifeIndices == null) bean.lifeIndices = page.lifeIndices;
            if (bean.weatherReminderResponses == null) bean.weatherReminderResponses = page.weatherReminderResponses;
            if (bean.weatherAdConfigs == null) bean.weatherAdConfigs = page.weatherAdConfigs;
        }
        // Runs after the loop so the summary comes from whichever hourly object was kept. Without
        // hourly data forecastKeypoint stays null.
        if (bean.forecast24HourWeather != null) {
            bean.forecastKeypoint = bean.forecast24HourWeather.forecastKeypoint;
        }
        return bean;
    }

    /**
     * One page module. configKey is not carried into the merged bean, which takes only the data
     * fields.
     */
    public static class WeatherPageDTO implements Serializable {
        @JSONField(name = "configKey")
        public String configKey;
        @JSONField(name = "realTimeWeather")
        public RealTimeBean realTimeWeather;
        @JSONField(name = "forecast15DayWeathers")
        public List<Forecast15DayBean> forecast15DayWeathers;
        /**
         * Uses GeneralWeatherBean's nested subclass so it can be assigned directly to the merged
         * bean's field.
         */
        @JSONField(name = "forecast24HourWeather")
        public GeneralWeatherBean.Forecast24HourWeatherBean forecast24HourWeather;
        @JSONField(name = "earlyWarningWeathers")
        public List<EarlyWarningBean> earlyWarningWeathers;
        @JSONField(name = "lifeIndices")
        public List<LifeIndicesBean> lifeIndices;
        @JSONField(name = "weatherReminderResponses")
        public List<ReminderResponse> weatherReminderResponses;
        @JSONField(name = "weatherAdConfigs")
        public List<WeatherAdConfigsBean> weatherAdConfigs;

        /**
         * Its fields are private with getters and setters and no JSONField names, so fastjson maps
         * them by property name. Renaming a getter or setter changes the JSON key.
         */
        public static class ReminderResponse implements Serializable {
            private int status;
            private int type;
            private String weatherText;
            private String frameText;
            private String reminderText;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getWeatherText() {
                return weatherText;
            }

            public void setWeatherText(String weatherText) {
                this.weatherText = weatherText;
            }

            public String getFrameText() {
                return frameText;
            }

            public void setFrameText(String frameText) {
                this.frameText = frameText;
            }

            public String getReminderText() {
                return reminderText;
            }

            public void setReminderText(String reminderText) {
                this.reminderText = reminderText;
            }
        }
    }
}
