package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class TTRewardAd {
    public TTRewardAd(Context context, String adUnitId) {
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardVideoLoadFail(new AdError(AdError.ERROR_CODE_NO_AD, "no ad")));
    }

    /** Nothing was loaded, so nothing shows. */
    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
    }

    public int getAdNetworkPlatformId() {
        return -1;
    }

    public String getAdNetworkRitId() {
        return null;
    }

    public void destroy() {
    }
}
