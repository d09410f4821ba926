package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

/** Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public interface TTSplashAd {
    Map<String, Object> getMediaExtraInfo();

    View getSplashView();

    int[] getSplashClickEyeSizeToDp();

    void setSplashClickEyeListener(ISplashClickEyeListener listener);

    void setSplashInteractionListener(AdInteractionListener listener);

    void splashClickEyeAnimationFinish();

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
