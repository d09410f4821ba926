package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

import unnamed.AdListener;

/** A loaded interactive (hudong) ad: its data and the listener that hears its clicks and close. */
public class HdAdData {
    private final HdAdBean adBean;
    private final AdListener listener;

    public HdAdData(HdAdBean adBean, AdListener listener) {
        this.adBean = adBean;
        this.listener = listener;
    }
}
