package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getBiddingToken(AdSlot adSlot, boolean server, int adType);
}
