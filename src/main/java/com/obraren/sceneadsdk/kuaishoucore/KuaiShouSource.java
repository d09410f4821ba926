/*
 * Ad source of type "KuaiShou" that hands both setup and readiness to the KsAdInitializer
 * singleton.
 */
package com.obraren.sceneadsdk.kuaishoucore;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

import unnamed.KsAdInitializer;

/** 快手广告源：初始化快手 SDK */
public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return "KuaiShou";
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        KsAdInitializer.getInstance().init(context);
    }

    @Override
    public boolean isReady() {
        return KsAdInitializer.getInstance().isInitialized();
    }
}
