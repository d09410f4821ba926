package com.bytedance.msdk.api.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class TTUnifiedNativeAd {
    public TTUnifiedNativeAd(Context context, String adUnitId) {
    }

    public void loadAd(AdSlot adSlot, TTNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoadedFial(new AdError(AdError.ERROR_CODE_NO_AD, "no ad")));
    }
}
