/*
 * One radar image frame and the latitude/longitude box it covers.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 雷达图的一帧
 */
public class RadarImagesBean implements Serializable {
    @JSONField(name = "image")
    public String image;
    @JSONField(name = "direction")
    public DirectionBean direction;

    /** 雷达图覆盖的范围 */
    public static class DirectionBean implements Serializable {
        /**
         * These fields have no JSONField names, so the JSON keys must match the field names
         * exactly.
         */
        public double southwestLatitude;
        public double southwestLongitude;
        public double northeastLatitude;
        public double northeastLongitude;
    }
}
