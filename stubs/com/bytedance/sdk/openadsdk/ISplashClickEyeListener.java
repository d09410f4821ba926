package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
