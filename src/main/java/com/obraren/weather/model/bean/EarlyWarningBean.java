package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 气象预警
 */
public class EarlyWarningBean implements Serializable {
    @JSONField(name = "code")
    public String code;
    @JSONField(name = "description")
    public String description;
    // 发布时间，秒
    @JSONField(name = "pubtimestamp")
    public long pubtimestamp;
}
