package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 雷达图的一帧
 */
public class RadarImagesBean implements Serializable {
    @JSONField(name = "image")
    public String image;
}
