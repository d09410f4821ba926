/*
 * Mine page configuration: a list of entries, each with button text, an image URL and a jump
 * target given as an int jumpType plus a jumpUrl. fastjson fills them by the annotated names.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 我的页配置
 */
public class MinePageConfigBean implements Serializable {
    @JSONField(name = "weatherList")
    public List<WeatherListBean> weatherList;

    public static class WeatherListBean implements Serializable {
        @JSONField(name = "button")
        public String button;
        @JSONField(name = "imageUrl")
        public String imageUrl;
        @JSONField(name = "jumpType")
        public int jumpType;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
    }
}
