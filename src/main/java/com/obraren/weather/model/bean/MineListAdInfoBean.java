/*
 * One ad slot on the Mine page, pairing a scene ad id string with an int source type, as parsed by
 * fastjson.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 我的页广告位
 */
public class MineListAdInfoBean implements Serializable {
    @JSONField(name = "sceneAdId")
    public String sceneAdId;
    @JSONField(name = "adSourceType")
    public int adSourceType;
}
