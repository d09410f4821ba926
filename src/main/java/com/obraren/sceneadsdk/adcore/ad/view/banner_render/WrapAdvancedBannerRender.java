/*
 * Applies the inherited ratio to the RatioLayout container before running the inherited render, so
 * the container's proportions are set first; a ratio of zero or less leaves the container as it
 * was.
 */
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.view.RatioLayout;

public class WrapAdvancedBannerRender extends AdvancedBannerRender {
    public WrapAdvancedBannerRender(RatioLayout bannerContainer) {
        super(bannerContainer);
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        if (ratio > 0f && bannerContainer instanceof RatioLayout) {
            ((RatioLayout) bannerContainer).setRatio(ratio);
        }

        super.render(nativeAd);
    }
}
