package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public class TTAdSdk {
    /** CSJ's code for "no ad filled". */
    static final int NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }

        @Override
        public String getBiddingToken(AdSlot adSlot, boolean server, int adType) {
            return "";
        }
    };

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class NoFillAdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }
    }
}
