/*
 * A weather push message whose four text fields are mapped by JSONField and reached through
 * getters and setters. maxNum is set only through the full constructor.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 天气推送消息
 */
public class PushWeatherInfo implements Serializable {
    @JSONField(name = "messageId")
    private String messageId;
    @JSONField(name = "messageType")
    private String messageType;
    @JSONField(name = "messageInfo")
    private String messageInfo;
    @JSONField(name = "time")
    private String time;

    /**
     * Set only by the five-argument constructor. It has no JSONField annotation, getter or setter.
     */
    private int maxNum;

    /**
     * Lets the bean be created empty and then filled through setters.
     */
    public PushWeatherInfo() {
    }

    /**
     * The argument order differs from the field order: messageInfo comes first and messageType
     * last, so calls must follow this signature.
     */
    public PushWeatherInfo(String messageInfo, String messageId, String time, int maxNum, String messageType) {
        this.messageInfo = messageInfo;
        this.messageId = messageId;
        this.time = time;
        this.maxNum = maxNum;
        this.messageType = messageType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
