/*
 * Base for each ad platform type: subclasses name their type, and the base tracks readiness from
 * init, a personalization flag and an optional real platform name. canCache answers true for every
 * type unless overridden.
 */
package com.obraren.sceneadsdk.adcore.ad.source;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 一个广告平台（广告源）：初始化平台 SDK，说明自己能否缓存、是否就绪 */
public abstract class AdSource {

    /** 聚合平台下实际出广告的平台 */
    private String realSourceType;

    private boolean personalEnable = true;

    public abstract String getSourceType();

    private boolean ready;

    public boolean canCache(int type) {
        return true;
    }

    /** 平台 SDK 的初始化；默认有上下文即就绪 */
    public void init(Context context, SceneAdParams params) {
        // Subclasses that override init without calling super leave ready false.
        ready = context != null;
    }

    /** 类型 2、5 是视频广告 */
    public boolean isVideoAd(int type) {
        return type == 2 || type == 5;
    }

    public boolean isReady() {
        return ready;
    }

    public String getRealSourceType() {
        // Uses getSourceType until setRealSourceType stores a name; setting null brings the
        // fallback back.
        return realSourceType != null ? realSourceType : getSourceType();
    }

    public void setRealSourceType(String realSourceType) {
        this.realSourceType = realSourceType;
    }

    /** 个性化推荐开关 */
    public void personalEnable(boolean enable) {
        this.personalEnable = enable;
    }

    public boolean isPersonalEnable() {
        return personalEnable;
    }
}
