/*
 * Holds air-quality values parsed by fastjson, with each field bound to a JSON key by @JSONField.
 * getGasList turns the six pollutant readings into a display list. The nested GasBean is the
 * list's element type.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;
import com.obraren.weather.model.bean.RealTimeBean.AqiListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

@Keep
public class AirQualityBean {
    /**
     * AQI
     */
    @JSONField(name = "aqi")
    public int aqi;
    /**
     * PM25
     */
    @JSONField(name = "pm25")
    public int pm25;
    /**
     * PM10
     */
    @JSONField(name = "pm10")
    public int pm10;
    /**
     * 二氧化硫
     */
    @JSONField(name = "so2")
    public int so2;
    /**
     * 二氧化氮
     */
    @JSONField(name = "no2")
    public int no2;
    /**
     * 一氧化碳
     */
    @JSONField(name = "co")
    public int co;
    /**
     * 臭氧
     */
    @JSONField(name = "o3")
    public int o3;
    /**
     * 排名
     */
    @JSONField(name = "ranking")
    public int ranking;
    /**
     * 参与排名总数
     */
    @JSONField(name = "rankTotal")
    public int rankTotal;
    /**
     * 空气质量预报
     */
    @JSONField(name = "forecastKeypoint")
    public String forecastKeypoint;
    /**
     * 空气质量建议
     */
    @JSONField(name = "aqiSuggestMeasures")
    public String aqiSuggestMeasures;
    /**
     * aqi列表
     */
    @JSONField(name = "aqiList")
    public List<AqiListBean> aqiList;

    /**
     * Builds a fresh list of six GasBean entries on every call, each with a decoded name and
     * symbol and the current field value, so later field changes appear only in lists built
     * afterwards.
     */
    public List<GasBean> getGasList() {
        List<GasBean> list = new ArrayList<>();

        // The order is fixed: index 0 is pm25, then pm10, so2, no2 and co, and index 5 is o3.
        GasBean pm25Bean = new GasBean();
        pm25Bean.name = StringDecoder.decode("");
        pm25Bean.symbol = StringDecoder.decode("");
        pm25Bean.value = pm25;
        list.add(pm25Bean);

        GasBean pm10Bean = new GasBean();
        pm10Bean.name = StringDecoder.decode("");
        pm10Bean.symbol = StringDecoder.decode("");
        pm10Bean.value = pm10;
        list.add(pm10Bean);

        GasBean so2bean = new GasBean();
        so2bean.name = StringDecoder.decode("");
        so2bean.symbol = StringDecoder.decode("");
        so2bean.value = so2;
        list.add(so2bean);

        GasBean no2bean = new GasBean();
        no2bean.name = StringDecoder.decode("");
        no2bean.symbol = StringDecoder.decode("");
        no2bean.value = no2;
        list.add(no2bean);

        GasBean cobean = new GasBean();
        cobean.name = StringDecoder.decode("");
        cobean.symbol = StringDecoder.decode("");
        cobean.value = co;
        list.add(cobean);

        GasBean o3bean = new GasBean();
        o3bean.name = StringDecoder.decode("");
        o3bean.symbol = StringDecoder.decode("");
        o3bean.value = o3;
        list.add(o3bean);

        return list;
    }

    @Keep
    public static class GasBean {
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "symbol")
        public String symbol;
        @JSONField(name = "value")
        public int value;
    }
}
