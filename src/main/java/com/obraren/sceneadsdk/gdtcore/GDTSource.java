/*
 * Ad source subclass reporting the source type "GDT" and exposing an appId getter.
 */
package com.obraren.sceneadsdk.gdtcore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/** 优量汇（GDT）广告源：初始化 GDT SDK */
public class GDTSource extends AdSource {

    private String appId;

    @Override
    public String getSourceType() {
        return "GDT";
    }

    public String getAppId() {
        return appId;
    }
}
