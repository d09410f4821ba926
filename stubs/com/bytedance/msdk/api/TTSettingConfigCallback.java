package com.bytedance.msdk.api;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public interface TTSettingConfigCallback {
    void configLoad();
}
