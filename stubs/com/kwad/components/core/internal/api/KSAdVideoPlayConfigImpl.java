package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
    public KSAdVideoPlayConfigImpl() {
    }
}
