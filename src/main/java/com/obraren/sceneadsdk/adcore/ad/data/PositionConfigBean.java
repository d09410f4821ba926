/*
 * Mutable config of one ad position: position-level fields, plus two lists of PositionConfigItem,
 * adConfig and bidConfigs, where each item describes one ad source. AdLoader copies an item's
 * adId, style, muted and property when it is built, and later reads its priority, weight, ecpm,
 * type and position type. isEmpty looks only at adConfig, and getBidConfigs never returns null.
 */
package com.obraren.sceneadsdk.adcore.ad.data;

import java.util.ArrayList;

/** 一个广告位的配置：它的广告源列表（按优先级） */
public class PositionConfigBean {
    private String vAdPosId;
    private String adPosName;
    /**
     * The ordinary source list; a null or empty list makes isEmpty true.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Sources used for bidding; the field stays null when absent, but it is read through
     * getBidConfigs.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    private int adPositionType;
    private String adPositionTypeName;
    /** 高价广告源每日的展示上限 */
    private int showLimit;
    /** 达到此 ecpm 的广告源计展示次数；没有时不限 */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int muted;
    /** 来自本地缓存（请求失败时） */
    private boolean localCacheConfig;
    private boolean cache;

    /**
     * These getters and setters store and return values exactly as given, with no copies or
     * checks; only getBidConfigs substitutes a value.
     */
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    /**
     * Gives a new empty list when none was set, so callers can loop without a null check. Items
     * added to that empty list are not stored; setBidConfigs has to be used instead.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs != null ? bidConfigs : new ArrayList<>(); }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public int getMuted() { return muted; }
    public void setMuted(int muted) { this.muted = muted; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public boolean isCache() { return cache; }
    public void setCache(boolean cache) { this.cache = cache; }

    public boolean isEmpty() {
        // A position with only bidConfigs still counts as empty, because bidConfigs is not checked
        // here.
        return adConfig == null || adConfig.isEmpty();
    }

    /** 广告位下的一个广告源：平台、平台的广告位 id、样式 */
    public static class PositionConfigItem {
        /**
         * AdLoader copies this into its positionId, and it forms the second half of the show-count
         * key.
         */
        private String adId;
        private String adPlatform;
        /**
         * Read by AdLoader.getAdType, which gives 0 when there is no item.
         */
        private int adType;
        /**
         * Copied into AdLoader.adStyle and passed to the native render factory, which picks a
         * render by it.
         */
        private int adStyle;
        /**
         * Returned by AdLoader.getPriorityS, which gives 0 when there is no item.
         */
        private int priorityS;
        /**
         * Returned by AdLoader.getWeightL; without an item, the loader's index is used instead.
         */
        private int weightL;
        /**
         * The configured price; AdLoader falls back to it while no bidding price has been set.
         */
        private double thirdEcpm;
        /**
         * Copied into AdLoader.mutedConfig when the loader is built.
         */
        private int muted;
        /**
         * Copied into AdLoader.property; the value 5 makes AdLoader.isBiddingMode true.
         */
        private int property;
        private boolean useModule;
        private boolean useIcon;
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        /**
         * The first half of the show-count key.
         */
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        /**
         * Read by AdLoader.getPositionType.
         */
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * Only a value above 0 produces a show-count key; 0 or less means showings are not
         * counted.
         */
        private int maxShowCount;
        private int ecpmLimit;

        /**
         * Plain pass-through accessors with no checks.
         */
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
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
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
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }

        /** 计展示次数的键（广告位 + 平台广告位）；没有展示上限时为 null */
        public String getRecordShowCountKey() {
            // Example: maxShowCount 3, adPositionID "p1" and adId "a9" give "p1_a9"; maxShowCount
            // 0 gives null. A null id is joined as the text "null", so a null adPositionID gives
            // "null_a9".
            return maxShowCount > 0 ? adPositionID + "_" + adId : null;
        }
    }
}
