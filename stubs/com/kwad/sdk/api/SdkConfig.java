package com.kwad.sdk.api;

/** Stand-in for com.kwad.sdk.api.SdkConfig of the Kuaishou ad SDK (not served): only the members the project calls. */
public class SdkConfig {
    public String appId;
    public boolean showNotification;
    public boolean debug;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder showNotification(boolean show) { config.showNotification = show; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public SdkConfig build() { return config; }
    }
}
