/*
 * Lets the caller supply its own native ad renderer, chosen from the ad style, context, container
 * and ad.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/** 调用方自定义原生广告样式：按样式给出渲染器 */
public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
}
