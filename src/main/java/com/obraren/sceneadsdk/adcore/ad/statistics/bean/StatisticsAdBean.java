/*
 * Mutable record of one ad request's reporting data: ad text and app details, ids and sessions,
 * strategy and position settings, request timings, ecpm values, counters and an event JSON object.
 * Values go in through setters and come out through getters; no method checks, converts or copies
 * a value, so readers must handle null strings and default numbers themselves.
 */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/** 一次广告加载、展示要上报的字段 */
public class StatisticsAdBean {
    /**
     * These five describe the shown ad and its app; each stays null until its setter runs, so a
     * report built early carries nulls.
     */
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private String adTitle;
    /**
     * Request ids are kept as separate strings; nothing here ties placementRequestId to
     * csjRequestId or checks either for empty.
     */
    private String placementRequestId;
    private String csjRequestId;
    private String adReflectionAbnormalClassName;
    /**
     * Mediation, source, placement, position and session ids are opaque strings stored exactly as
     * passed, so null and an empty string remain different values.
     */
    private String mediation;
    private String mediationId;
    private String sourceId;
    private String placementId;
    private String positionId;
    private String sessionId;
    /**
     * An int starting at 0; this class defines no named values for it.
     */
    private int loadMode;
    /** 从缓存池取出的广告：ecpm 记为 -1 */
    private int adPoolCachePlacementEcpm;
    /** 广告位配置请求：结果码与起止时刻 */
    private int configResultCode;
    /**
     * Both times are plain longs starting at 0, with no unit or order enforced; a finish time
     * earlier than the start is stored as given.
     */
    private long startRequestTime;
    private long finishRequestTime;
    /** 所在分层组的等待时长（毫秒） */
    private long stratifyBestWaiting;
    /** 上报用的策略、广告位、计时与缓存字段（没有缓存比价时 ecpm 记为 -1） */
    private String stgId;
    /**
     * Strategy, crowd and module identifiers are strings, including numeric-looking ones such as
     * stgId, so they are kept as text.
     */
    private String stgName;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    private String stgType;
    private String aderIds;
    private String advertiser;
    private String adType;
    private String adStyleName;
    private String adMode;
    /**
     * Priority and weight are strings too; sorting them as text puts "10" before "9", so numeric
     * use requires parsing.
     */
    private String priority;
    private String weight;
    private String reqSessionId;
    private String sourceSessionId;
    /**
     * The version name here and adSdkVersionCode below are stored separately, and nothing checks
     * that they describe the same release.
     */
    private String adSdkVersionName;
    private String fillType;
    private String fillAdpos;
    private String adPosId;
    private String adPosDbId;
    private String vAdPosId;
    private String adPosName;
    private String vAdPosName;
    private String adPositionTypeName;
    private String configResultMessage;
    private String unitRequestType;
    /**
     * Cache and current placement ids, source ids and priorities pair with cachePlacementEcpm and
     * currentPlacementEcpm below by name only; nothing keeps a pair in step.
     */
    private String cachePlacementId;
    private String cacheSourceId;
    private String cachePlacementPriority;
    private String currentPlacementId;
    private String currentSourceId;
    private String currentPlacementPriority;
    private String impressionType;
    private String adpoolAdposId;
    private int adStyle;
    private int adPositionType;
    /**
     * Limits, counts and impression totals are ints with no range check, so negative or very large
     * values are kept as given, and ints cap at 2147483647.
     */
    private int showLimit;
    private int ecpmLimit;
    private int fillCount;
    private int unitRequestNum;
    private int impressionOrder;
    /**
     * Today's and total impression counts are separate ints; nothing here keeps today's count at
     * or below the total.
     */
    private int todayImpTimes;
    private int totalImpTimes;
    private int adSdkVersionCode;
    /**
     * These three ecpm fields start at -1, while every other primitive numeric field starts at 0.
     */
    private int winAdPoolCachePlacementEcpm = -1;
    private double adEcpm;
    private double adEcpmReveal;
    private double cachePlacementEcpm = -1;
    private double currentPlacementEcpm = -1;
    /**
     * Boxed, so it starts null; unboxing the result of getPromotionPrdEcpm into a double while
     * unset throws NullPointerException.
     */
    private Double promotionPrdEcpm;
    /**
     * Durations as longs starting at 0; a 0 cannot be told apart from a step that was never timed.
     */
    private long adRequestTake;
    private long cacheTake;
    private long adImpressionTake;
    private long adCloseTake;
    private long adRewardTake;
    private long adRewardCloseTake;
    private long adClickTake;
    private boolean sourceRequestUpload;
    private boolean install;
    /**
     * The getter hands out this same object, so changes a caller makes to it show up in the bean.
     */
    private org.json.JSONObject eventDataJsonObject;

    /**
     * Accessors read and write fields directly; a second setter call replaces the first value with
     * no merge or check.
     */
    public String getAdAppName() { return adAppName; }
    public void setAdAppName(String adAppName) { this.adAppName = adAppName; }
    public String getAdAppDeveloperName() { return adAppDeveloperName; }
    public void setAdAppDeveloperName(String adAppDeveloperName) { this.adAppDeveloperName = adAppDeveloperName; }
    public String getAdAppPackageName() { return adAppPackageName; }
    public void setAdAppPackageName(String adAppPackageName) { this.adAppPackageName = adAppPackageName; }
    public String getAdDesc() { return adDesc; }
    public void setAdDesc(String adDesc) { this.adDesc = adDesc; }
    public String getAdTitle() { return adTitle; }
    public void setAdTitle(String adTitle) { this.adTitle = adTitle; }
    public String getPlacementRequestId() { return placementRequestId; }
    public void setPlacementRequestId(String placementRequestId) { this.placementRequestId = placementRequestId; }
    public String getCsjRequestId() { return csjRequestId; }
    public void setCsjRequestId(String csjRequestId) { this.csjRequestId = csjRequestId; }
    public String getAdReflectionAbnormalClassName() { return adReflectionAbnormalClassName; }
    public void setAdReflectionAbnormalClassName(String name) { this.adReflectionAbnormalClassName = name; }
    public String getMediation() { return mediation; }
    public void setMediation(String mediation) { this.mediation = mediation; }
    public String getMediationId() { return mediationId; }
    public void setMediationId(String mediationId) { this.mediationId = mediationId; }
    public String getSourceId() { return sourceId; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public int getLoadMode() { return loadMode; }
    public void setLoadMode(int loadMode) { this.loadMode = loadMode; }
    public int getAdPoolCachePlacementEcpm() { return adPoolCachePlacementEcpm; }
    public void setAdPoolCachePlacementEcpm(int ecpm) { this.adPoolCachePlacementEcpm = ecpm; }
    public int getConfigResultCode() { return configResultCode; }
    public void setConfigResultCode(int configResultCode) { this.configResultCode = configResultCode; }
    public long getStartRequestTime() { return startRequestTime; }
    public void setStartRequestTime(long startRequestTime) { this.startRequestTime = startRequestTime; }
    public long getFinishRequestTime() { return finishRequestTime; }
    public void setFinishRequestTime(long finishRequestTime) { this.finishRequestTime = finishRequestTime; }
    public long getStratifyBestWaiting() { return stratifyBestWaiting; }
    public void setStratifyBestWaiting(long stratifyBestWaiting) { this.stratifyBestWaiting = stratifyBestWaiting; }
    /**
     * The accessors below are getters only, except setInstall; changing these values means writing
     * the fields inside this class or adding setters.
     */
    public String getStgId() { return stgId; }
    public String getStgName() { return stgName; }
    public String getCrowdId() { return crowdId; }
    public String getAdModule() { return adModule; }
    public String getAdModuleName() { return adModuleName; }
    public String getStgType() { return stgType; }
    public String getAderIds() { return aderIds; }
    public String getAdvertiser() { return advertiser; }
    public String getAdType() { return adType; }
    public String getAdStyleName() { return adStyleName; }
    public String getAdMode() { return adMode; }
    public String getPriority() { return priority; }
    public String getWeight() { return weight; }
    public String getReqSessionId() { return reqSessionId; }
    public String getSourceSessionId() { return sourceSessionId; }
    public String getAdSdkVersionName() { return adSdkVersionName; }
    public String getFillType() { return fillType; }
    public String getFillAdpos() { return fillAdpos; }
    public String getAdPosId() { return adPosId; }
    public String getAdPosDbId() { return adPosDbId; }
    public String getvAdPosId() { return vAdPosId; }
    public String getAdPosName() { return adPosName; }
    public String getvAdPosName() { return vAdPosName; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public String getConfigResultMessage() { return configResultMessage; }
    public String getUnitRequestType() { return unitRequestType; }
    public String getCachePlacementId() { return cachePlacementId; }
    public String getCacheSourceId() { return cacheSourceId; }
    public String getCachePlacementPriority() { return cachePlacementPriority; }
    public String getCurrentPlacementId() { return currentPlacementId; }
    public String getCurrentSourceId() { return currentSourceId; }
    public String getCurrentPlacementPriority() { return currentPlacementPriority; }
    public String getImpressionType() { return impressionType; }
    public String getAdpoolAdposId() { return adpoolAdposId; }
    public int getAdStyle() { return adStyle; }
    public int getAdPositionType() { return adPositionType; }
    public int getShowLimit() { return showLimit; }
    public int getEcpmLimit() { return ecpmLimit; }
    public int getFillCount() { return fillCount; }
    public int getUnitRequestNum() { return unitRequestNum; }
    public int getImpressionOrder() { return impressionOrder; }
    public int getTodayImpTimes() { return todayImpTimes; }
    public int getTotalImpTimes() { return totalImpTimes; }
    public int getAdSdkVersionCode() { return adSdkVersionCode; }
    /**
     * Returns -1 unless the field has been written.
     */
    public int getWinAdPoolCachePlacementEcpm() { return winAdPoolCachePlacementEcpm; }
    public double getAdEcpm() { return adEcpm; }
    public double getAdEcpmReveal() { return adEcpmReveal; }
    public double getCachePlacementEcpm() { return cachePlacementEcpm; }
    public double getCurrentPlacementEcpm() { return currentPlacementEcpm; }
    /**
     * Returns the boxed value as stored, null included, with no default substituted.
     */
    public Double getPromotionPrdEcpm() { return promotionPrdEcpm; }
    public long getAdRequestTake() { return adRequestTake; }
    public long getCacheTake() { return cacheTake; }
    public long getAdImpressionTake() { return adImpressionTake; }
    public long getAdCloseTake() { return adCloseTake; }
    public long getAdRewardTake() { return adRewardTake; }
    public long getAdRewardCloseTake() { return adRewardCloseTake; }
    public long getAdClickTake() { return adClickTake; }
    public boolean isSourceRequestUpload() { return sourceRequestUpload; }
    public boolean isInstall() { return install; }
    public void setInstall(boolean install) { this.install = install; }
    public org.json.JSONObject getEventDataJsonObject() { return eventDataJsonObject; }
}
