package com.baidu.mobads.sdk.api;

import com.obraren.content.info.InfoData;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. A content item answers the members the app's feed reads of it (InfoData's). */
public interface IBasicCPUData extends InfoData {
}
