package com.obraren.sceneadsdk.csjcore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 穿山甲（CSJ）广告源 */
public class CSJSource extends AdSource {

    private boolean ready;

    @Override
    public String getSourceType() {
        return "CSJ";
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
