package com.bytedance.msdk.api;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class TTVideoOption {
    private final boolean muted;
    private final float admobAppVolume;

    private TTVideoOption(Builder builder) {
        muted = builder.muted;
        admobAppVolume = builder.admobAppVolume;
    }

    public static class Builder {
        private boolean muted;
        private float admobAppVolume = 1f;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            admobAppVolume = volume;
            return this;
        }

        public TTVideoOption build() {
            return new TTVideoOption(this);
        }
    }
}
