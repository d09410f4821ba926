/*
 * Puts the platform-rendered view of a native ad into the banner container, replacing whatever the
 * container held and stretching the view to fill it.
 */
package com.obraren.sceneadsdk.adcore.ad.view.banner_render;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/**
 * 横幅渲染器：把广告平台自己渲染好的视图（NativeAd.getAdvancedView()）放进横幅容器。
 * ratio 是横幅的宽高比，0 表示不定。
 */
public class AdvancedBannerRender extends BaseBannerRender {

    protected final ViewGroup bannerContainer;
    protected float ratio;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        View advancedView = nativeAd.getAdvancedView();
        // Does nothing when there is no container or the ad gives no view.
        if (bannerContainer == null || advancedView == null) {
            return;
        }
        // A view can have only one parent, so it is first taken out of any earlier parent;
        // otherwise addView would throw.
        if (advancedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) advancedView.getParent()).removeView(advancedView);
        }
        bannerContainer.removeAllViews();
        bannerContainer.addView(advancedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
