/*
 * Base for renderers that put one native ad into a banner slot.
 */
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * 横幅渲染器：把一条原生广告画进横幅位。
 */
public abstract class BaseBannerRender {

    public abstract void render(NativeAd<?> nativeAd);
}
