/*
 * Shows a native ad's first image URL in a single ImageView. It does nothing when the view is null
 * or the URL list is null or empty.
 */
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

import unnamed.bq0;

/**
 * 默认banner渲染器，只渲染广告的第一张图片
 */
public class DefaultBannerRender extends BaseBannerRender {

    private ImageView bannerIV;

    public DefaultBannerRender(ImageView imageView) {
        this.bannerIV = imageView;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        if (bannerIV == null) {
            return;
        }

        List<String> imageList = nativeAd.getImageUrlList();

        // With no URLs, the ImageView keeps whatever it showed before.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        //加载第一张图片
        bq0.o0O0oOo().o00Ooo0o(imageList.get(0), bannerIV, ImageOptionUtils.getDefaultOption());
    }
}
