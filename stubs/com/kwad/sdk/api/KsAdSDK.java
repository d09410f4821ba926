package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public class KsAdSDK {
    /** Kuaishou's code for "no ad filled". */
    private static final int NO_AD = 40003;

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_AD, "no ad"));
        }
    };

    /** Starts locally, as the SDK does; the app id is only checked by its server, which the stand-in has not. */
    public static boolean init(Context context, SdkConfig config) {
        return context != null && config != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
