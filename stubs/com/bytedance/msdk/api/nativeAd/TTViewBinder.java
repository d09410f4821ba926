/*
 * Holds the view ids of a native ad layout, set through Builder and copied once at build(); any id
 * not set on the Builder stays 0.
 */
package com.bytedance.msdk.api.nativeAd;

/** Stand-in for the GroMore (CSJ mediation, com.bytedance.msdk) ad SDK, which is not served: only the members the project calls. A load never fills: it answers with its failure callback later on the main thread. */
public class TTViewBinder {
    public final int layoutId, titleId, decriptionTextId, callToActionId, mainImageId, iconImageId, logoLayoutId, mediaViewId;

    private TTViewBinder(Builder b) {
        layoutId = b.layoutId;
        titleId = b.titleId;
        decriptionTextId = b.decriptionTextId;
        callToActionId = b.callToActionId;
        mainImageId = b.mainImageId;
        iconImageId = b.iconImageId;
        logoLayoutId = b.logoLayoutId;
        mediaViewId = b.mediaViewId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId, decriptionTextId, callToActionId, mainImageId, iconImageId, logoLayoutId, mediaViewId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder decriptionTextId(int id) {
            decriptionTextId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder logoLayoutId(int id) {
            logoLayoutId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public TTViewBinder build() {
            return new TTViewBinder(this);
        }
    }
}
