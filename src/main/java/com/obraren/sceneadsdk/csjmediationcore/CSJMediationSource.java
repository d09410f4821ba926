package com.obraren.sceneadsdk.csjmediationcore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** GroMore（穿山甲聚合）广告源 */
public class CSJMediationSource extends AdSource {

    private boolean ready;

    @Override
    public String getSourceType() {
        return "CSJMediation";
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
