/*
 * The contract for native ad renderers: the layout and views that the ad material goes into, the
 * display switches, and setNativeDate, which fills those views from one ad.
 */
package com.obraren.sceneadsdk.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;

/** 把一条原生广告的素材画进一套视图 */
public interface INativeAdRender {
    <T extends ViewGroup> T getAdContainer();

    /**
     * The layout resource id that implementations inflate into the ad container.
     */
    int getAdContainerLayout();

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    TextView getBtnTV();

    View getClickView();

    View getCloseBtn();

    Context getContext();

    TextView getDesTV();

    ImageView getIconIV();

    void setDisplayMarquee(boolean displayMarquee);

    void setEnableDownloadGuide(boolean enableDownloadGuide);

    void setNativeDate(NativeAd<?> nativeAd);

    void setWrapHeight(boolean wrapHeight);
}
