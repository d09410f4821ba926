package com.bytedance.msdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public interface TTNativeAd {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getSource();

    String getImageUrl();

    List<String> getImageList();

    int getInteractionType();

    int getAdImageMode();

    int getAdNetworkPlatformId();

    String getAdNetworkRitId();

    boolean isExpressAd();

    View getExpressView();

    void setTTNativeAdListener(TTNativeAdListener listener);

    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTViewBinder viewBinder);

    void render();

    void destroy();
}
