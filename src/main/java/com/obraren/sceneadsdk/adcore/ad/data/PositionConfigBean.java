package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.List;

/** 一个广告位的配置：它的广告源列表（按优先级） */
public class PositionConfigBean {
    private String vAdPosId;
    private String adPosName;
    private List<PositionConfigItem> adConfig;

    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public List<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(List<PositionConfigItem> adConfig) { this.adConfig = adConfig; }

    public boolean isEmpty() {
        return adConfig == null || adConfig.isEmpty();
    }

    /** 广告位下的一个广告源：平台、平台的广告位 id、样式 */
    public static class PositionConfigItem {
        private String adId;
        private String adPlatform;
        private int adType;
        private int adStyle;
        private int priorityS;
        private double thirdEcpm;
        private int muted;
        private int property;
        private boolean useModule;
        private boolean useIcon;

        public String getAdId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public int getMuted() { return muted; }
        public void setMuted(int muted) { this.muted = muted; }
        public int getProperty() { return property; }
        public void setProperty(int property) { this.property = property; }
        public boolean isUseModule() { return useModule; }
        public void setUseModule(boolean useModule) { this.useModule = useModule; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
    }
}
