/*
 * An activity or video slot on the weather page: three Strings filled by fastjson. date is raw
 * text and needs parsing before any comparison.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 天气页中的活动/视频位
 */
public class WeatherAdConfigsBean implements Serializable {
    @JSONField(name = "activityId")
    public String activityId;
    @JSONField(name = "videoUrl")
    public String videoUrl;
    @JSONField(name = "date")
    public String date;
}
