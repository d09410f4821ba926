package com.kwad.sdk.api;

import android.content.Context;

/** Stand-in for com.kwad.sdk.api.KsAdSDK of the Kuaishou ad SDK (not served): only the members the project calls. */
public class KsAdSDK {

    private static SdkConfig config;

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null) return false;
        config = sdkConfig;
        return true;
    }
}
