package com.bytedance.msdk.api;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class AdSlot {
    private final Builder b;

    private AdSlot(Builder builder) {
        b = builder;
    }

    public static class Builder {
        private TTVideoOption videoOption;
        private boolean supportDeepLink;
        private String userId;
        private int orientation, adStyleType, imgWidth, imgHeight;
        private int adCount = 1;

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            this.videoOption = videoOption;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            supportDeepLink = support;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            imgWidth = width;
            imgHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
