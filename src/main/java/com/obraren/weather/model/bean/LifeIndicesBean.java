/*
 * One life-index entry. lifeType is its only numeric field, while index, level and value are kept
 * as Strings. link and url are separate fields.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 生活指数
 */
public class LifeIndicesBean implements Serializable {
    @JSONField(name = "index")
    public String index;
    @JSONField(name = "lifeType")
    public int lifeType;
    @JSONField(name = "level")
    public String level;
    @JSONField(name = "value")
    public String value;
    @JSONField(name = "copywriting")
    public String copywriting;
    @JSONField(name = "link")
    public String link;
    @JSONField(name = "url")
    public String url;
}
