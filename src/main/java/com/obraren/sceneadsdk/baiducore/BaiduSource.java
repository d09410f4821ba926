package com.obraren.sceneadsdk.baiducore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 百度广告源 */
public class BaiduSource extends AdSource {

    private boolean ready;

    @Override
    public String getSourceType() {
        return "baidu";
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
}
