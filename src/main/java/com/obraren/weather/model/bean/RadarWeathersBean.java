/*
 * A precipitation-intensity series from radar, read and replaced as a whole. The getter returns
 * the stored list itself, so a caller's changes reach this bean.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 雷达逐时降水强度
 */
public class RadarWeathersBean implements Serializable {
    @JSONField(name = "radarWeathers")
    private List<Double> radarWeathers;

    public List<Double> getRadarWeathers() {
        return radarWeathers;
    }

    public void setRadarWeathers(List<Double> radarWeathers) {
        this.radarWeathers = radarWeathers;
    }
}
