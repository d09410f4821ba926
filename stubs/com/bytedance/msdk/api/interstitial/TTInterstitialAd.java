package com.bytedance.msdk.api.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class TTInterstitialAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Context context, String adUnitId) {
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onInterstitialLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad")));
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing was loaded, so nothing shows. */
    public void showAd(Activity activity) {
    }

    /** No ad network filled: no platform. */
    public int getAdNetworkPlatformId() {
        return -1;
    }

    public String getAdNetworkRitId() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
