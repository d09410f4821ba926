/*
 * Collects the request settings for a CSJ ad load through Builder; unlike the CSJ AdSlot, which
 * offers getters such as getCodeId, this stub keeps the builder in a private field that nothing
 * reads.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ (Pangle, com.bytedance.sdk.openadsdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers onError later on the main thread. */
public class AdSlot {
    private final Builder b;

    private AdSlot(Builder builder) {
        b = builder;
    }

    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int adCount = 1;
        private int imgWidth, imgHeight;
        private float expressWidth, expressHeight;
        private String userId, mediaExtra, rewardName, bid;
        private int rewardAmount, orientation;
        private boolean renderControl;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            supportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imgWidth = width;
            imgHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder supportRenderControl() {
            renderControl = true;
            return this;
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
