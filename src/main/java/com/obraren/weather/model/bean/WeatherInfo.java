/*
 * Current weather for the notification bar, filled by fastjson or by setters. The text fields are
 * Strings, while min, max and aqi are ints, so a missing numeric key reads as 0. code, location
 * and province can be set but not read back through this class.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 通知栏用的当前天气
 */
public class WeatherInfo implements Serializable {
    @JSONField(name = "city")
    private String city;
    /**
     * The temperature is kept as text, while min and max are ints, so comparing them needs
     * parsing.
     */
    @JSONField(name = "temperature")
    private String temperature;
    @JSONField(name = "skycon")
    private String skycon;
    @JSONField(name = "skyconType")
    private String skyconType;
    @JSONField(name = "min")
    private int min;
    @JSONField(name = "max")
    private int max;
    @JSONField(name = "aqi")
    private int aqi;
    @JSONField(name = "code")
    private String code;
    @JSONField(name = "location")
    private String location;
    @JSONField(name = "province")
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getSkycon() {
        return skycon;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public String getSkyconType() {
        return skyconType;
    }

    public void setSkyconType(String skyconType) {
        this.skyconType = skyconType;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * code, location and province have only setters here. Code that needs them must keep its own
     * copy.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * aqi is a primitive int, so 0 also stands for a value that never arrived.
     */
    public int getAqi() {
        return aqi;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }
}
