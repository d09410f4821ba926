package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. */
public interface IBasicCPUData {
    String getTitle();
}
