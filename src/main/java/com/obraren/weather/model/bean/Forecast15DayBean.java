/*
 * One day of the 15-day forecast as fastjson parses it, with nested beans for temperature, air
 * quality, wind, UV, humidity, visibility, pressure and dressing. The nested types are public
 * static, so Forecast24HourBean reuses several of them for hourly data. isSelect and itemSelected
 * are screen-only flags that are never read from or written to JSON.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 15 天预报中的一天
 */
public class Forecast15DayBean implements Serializable {
    /**
     * The date arrives as raw text, so any comparison or formatting needs parsing first.
     */
    @JSONField(name = "date")
    public String date;
    @JSONField(name = "temperature")
    public TemperatureBean temperature;
    @JSONField(name = "aqi")
    public AqiBean aqi;
    /**
     * Here the sky condition and its description are two plain Strings. The hourly bean instead
     * parses the same skyconValue key into an object.
     */
    @JSONField(name = "skyconValue")
    public String skyconValue;
    @JSONField(name = "skyconDesc")
    public String skyconDesc;
    @JSONField(name = "windSpeed")
    public WindSpeedBean windSpeed;
    @JSONField(name = "windDirection")
    public WindDirectionBean windDirection;
    @JSONField(name = "ultraviolet")
    public UltravioletBean ultraviolet;
    @JSONField(name = "humidity")
    public HumidityBean humidity;
    @JSONField(name = "visibility")
    public VisibilityBean visibility;
    @JSONField(name = "pressure")
    public PressureBean pressure;
    @JSONField(name = "daytimeWeather")
    public String daytimeWeather;
    @JSONField(name = "nightWeather")
    public String nightWeather;
    @JSONField(name = "weatherChangeDesc")
    public String weatherChangeDesc;
    @JSONField(name = "sunriseTime")
    public String sunriseTime;
    @JSONField(name = "sunsetTime")
    public String sunsetTime;
    @JSONField(name = "dressing")
    public DressingBean dressing;
    // 列表中选中的一天，只在界面用
    @JSONField(serialize = false, deserialize = false)
    public boolean isSelect;
    /**
     * A second selection flag, separate from isSelect and also kept out of JSON.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean itemSelected;

    /**
     * Writes only isSelect and leaves itemSelected as it was.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Also used by Forecast24HourBean. Its fields are primitive ints, so a missing key reads as 0.
     */
    public static class TemperatureBean implements Serializable {
        @JSONField(name = "max")
        public int max;
        @JSONField(name = "min")
        public int min;
        @JSONField(name = "avg")
        public int avg;
        @JSONField(name = "value")
        public int value;
    }

    public static class AqiBean implements Serializable {
        @JSONField(name = "avg")
        public int avg;
        @JSONField(name = "avgDesc")
        public String avgDesc;
        @JSONField(name = "max")
        public int max;
        @JSONField(name = "value")
        public int value;
    }

    /**
     * Not used by any field of this class. Forecast24HourBean uses it to hold its hourly sky
     * condition as value and description together.
     */
    public static class SkyconValueBean implements Serializable {
        @JSONField(name = "skyconValue")
        public String skyconValue;
        @JSONField(name = "skyconDesc")
        public String skyconDesc;
    }

    /**
     * Speed is kept as a String, so numeric use needs parsing.
     */
    public static class WindSpeedBean implements Serializable {
        @JSONField(name = "avgSpeed")
        public String avgSpeed;
    }

    public static class WindDirectionBean implements Serializable {
        @JSONField(name = "avgDirection")
        public String avgDirection;
    }

    /**
     * index is a String, while HealthManager takes an Int index, so it must be converted before
     * being passed there.
     */
    public static class DressingBean implements Serializable {
        @JSONField(name = "index")
        public String index;
        @JSONField(name = "desc")
        public String desc;
    }

    public static class UltravioletBean implements Serializable {
        @JSONField(name = "desc")
        public String desc;
    }

    public static class HumidityBean implements Serializable {
        @JSONField(name = "avg")
        public String avg;
    }

    /**
     * Unlike humidity and pressure, whose avg is a String, visibility avg is a double.
     */
    public static class VisibilityBean implements Serializable {
        @JSONField(name = "avg")
        public double avg;
    }

    public static class PressureBean implements Serializable {
        @JSONField(name = "avg")
        public String avg;
    }
}
