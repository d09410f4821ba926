/*
 * Holds one place's real-time weather as public fields that fastjson fills by JSON key:
 * air-quality readings, temperatures, sky condition, sun times, wind, humidity, comfort and
 * ultraviolet indices, plus nested AQI summaries and life indices. Every annotated field uses its
 * own Java name as its key, so renaming a field leaves its JSON key unchanged as long as the
 * annotation stays. getGasList turns six pollutant readings into name, symbol and value entries,
 * built fresh on each call.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

/**
 * 实时天气
 */
public class RealTimeBean implements Serializable {
    @JSONField(name = "apparentTemperature")
    public double apparentTemperature;
    @JSONField(name = "aqi")
    public int aqi;
    @JSONField(name = "co")
    public int co;
    @JSONField(name = "no2")
    public int no2;
    @JSONField(name = "o3")
    public int o3;
    @JSONField(name = "pm10")
    public int pm10;
    @JSONField(name = "pm25")
    public int pm25;
    @JSONField(name = "so2")
    public int so2;
    @JSONField(name = "temperature")
    public int temperature;
    @JSONField(name = "skycon")
    public String skycon;
    @JSONField(name = "skyconType")
    public String skyconType;
    @JSONField(name = "forecastKeypoint")

    public String forecastKeypoint;
    @JSONField(name = "sunriseTime")

    public String sunriseTime;
    @JSONField(name = "sunsetTime")

    public String sunsetTime;
    @JSONField(name = "pressure")
    public String pressure;
    @JSONField(name = "windDirection")
    public String windDirection;
    @JSONField(name = "windSpeed")
    public String windSpeed;
    @JSONField(name = "humidity")
    public String humidity;
    @JSONField(name = "comfortDesc")

    public String comfortDesc;
    @JSONField(name = "comfortIndex")

    public int comfortIndex;
    @JSONField(name = "visibility")

    public int visibility;

    /**
     * May be null or empty when the response lacks it; the widget refresh in
     * WeatherRegularReceiver reads get(0) only after checking both.
     */
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;
    @JSONField(name = "lifeIndices")
    public List<LifeIndicesBean> lifeIndices;


    @JSONField(name = "ultravioletDesc")
    public String ultravioletDesc;
    @JSONField(name = "ultravioletIndex")

    public int ultravioletIndex;


    @JSONField(name = "nightWeather")

    public String nightWeather;

    @JSONField(name = "daytimeWeather")
    public String daytimeWeather;

    @JSONField(name = "weatherChangeDesc")
    public String weatherChangeDesc;

    @JSONField(name = "reverseCode")
    public String reverseCode;
    public String aqiSuggestMeasures;

    @JSONField(name = "ranking")
    public int ranking;
    @JSONField(name = "rankTotal")
    public int rankTotal;


    /**
     * Entries come out in a fixed order, pm25, pm10, so2, no2, co, o3, each labelled with a name
     * and symbol from StringDecoder; values are copied from the int fields at call time, so later
     * field changes don't reach a list already returned.
     */
    public List<GasBean> getGasList() {
        List<GasBean> gasList = new ArrayList<>();
        GasBean bean1 = new GasBean();
        bean1.name = StringDecoder.decode("");
        bean1.symbol = StringDecoder.decode("");
        bean1.value = pm25;
        gasList.add(bean1);


        // A new GasBean is needed before each block; reusing the previous object would put the
        // same instance in the list six times, all ending with the o3 values.
        bean1 = new GasBean();
        bean1.name = StringDecoder.decode("");
        bean1.symbol = StringDecoder.decode("");
        bean1.value = pm10;
        gasList.add(bean1);

        bean1 = new GasBean();
        bean1.name = StringDecoder.decode("");
        bean1.symbol = StringDecoder.decode("");
        bean1.value = so2;
        gasList.add(bean1);

        bean1 = new GasBean();
        bean1.name = StringDecoder.decode("");
        bean1.symbol = StringDecoder.decode("");
        bean1.value = no2;
        gasList.add(bean1);

        bean1 = new GasBean();
        bean1.name = StringDecoder.decode("");
        bean1.symbol = StringDecoder.decode("");
        bean1.value = co;
        gasList.add(bean1);

        bean1 = new GasBean();
        bean1.name = StringDecoder.decode("");
        bean1.symbol = StringDecoder.decode("");
        bean1.value = o3;
        gasList.add(bean1);
        return gasList;
    }

    /**
     * Per-period AQI summary with average, maximum and minimum readings and a description for
     * each.
     */
    public static class AqiListBean implements Serializable {
        @JSONField(name = "avg")
        public int avg;
        @JSONField(name = "avgDesc")
        public String avgDesc;
        @JSONField(name = "max")
        public int max;
        @JSONField(name = "maxDesc")
        public String maxDesc;
        @JSONField(name = "min")
        public int min;
        @JSONField(name = "minDesc")
        public String minDesc;

    }

    public static class GasBean implements Serializable {

        @JSONField(name = "name")
        public String name;
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "value")
        public int value;
    }
}
