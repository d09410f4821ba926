/*
 * Display options for an AdWorker: the banner container, an optional custom native-style factory,
 * and several switches.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory;

/** 广告展示参数 */
public class AdWorkerParams {
    private ViewGroup bannerContainer;
    private INativeAdRenderFactory cusStyleRenderFactory;
    /**
     * The marquee, splash-animation and video-tips values have getters only, so nothing in this
     * class moves them from false and null.
     */
    private boolean disPlayMarquee;
    private boolean shouldShowTTSplashAnim;
    private String videoTips;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /**
     * The container the banner is rendered into; null when none was set.
     */
    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public INativeAdRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(INativeAdRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public String getVideoTips() {
        return videoTips;
    }
}
