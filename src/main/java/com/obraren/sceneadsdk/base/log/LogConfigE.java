/*
 * Fixed log categories. getValue returns the constant's name and getDesc returns the same string,
 * so renaming a constant changes both.
 */
package com.obraren.sceneadsdk.base.log;

/** 广告层日志的分类：标签里含分类的值时按分类开关 */
public enum LogConfigE {
    USER_TAG, AD_LOAD, HIGH_ECPM, AD_SOURCE, AD_STATIST_LOG, AD_STAT_UPLOAD_TAG, RECORD_AD_SHOW_COUNT, NET_REQUEST,
    INNER_SENSORS_DATA, WIND_CONTROL, INSIDE_GUIDE, LOCK_SCREEN, BEHAVIOR, PLUGIN, PUSH, AD_LOADER_INTERCEPT;

    public String getValue() {
        return name();
    }

    public String getDesc() {
        return getValue();
    }
}
