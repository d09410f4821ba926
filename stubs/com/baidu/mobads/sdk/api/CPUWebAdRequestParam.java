package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. */
public class CPUWebAdRequestParam {
    private final Builder b;

    private CPUWebAdRequestParam(Builder builder) {
        b = builder;
    }

    public static class Builder {
        private String customUserId, city;
        private CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
        private boolean darkMode;

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            fontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            darkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.city = city;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
