package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT (Tencent Youlianghui) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onNoAD/onError later on the main thread. */
public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError adError);

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADExposure();
}
