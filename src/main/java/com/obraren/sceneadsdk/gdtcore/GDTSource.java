package com.obraren.sceneadsdk.gdtcore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 优量汇（GDT）广告源：初始化 GDT SDK */
public class GDTSource extends AdSource {

    private String appId;
    private boolean ready;

    @Override
    public String getSourceType() {
        return "GDT";
    }

    @Override
    public boolean canCache(int type) {
        return true;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        ready = context != null;
    }

    @Override
    public boolean isVideoAd(int type) {
        return type == 2 || type == 5;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public String getAppId() {
        return appId;
    }
}
