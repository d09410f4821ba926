package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

/** 一次广告加载、展示要上报的字段 */
public class StatisticsAdBean {
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private String adTitle;
    private String placementRequestId;
    private String csjRequestId;
    private String adReflectionAbnormalClassName;
    private String mediation;
    private String mediationId;
    private String sourceId;
    private String placementId;
    private String positionId;
    private String sessionId;
    private int loadMode;
    /** 从缓存池取出的广告：ecpm 记为 -1 */
    private int adPoolCachePlacementEcpm;
    /** 广告位配置请求：结果码与起止时刻 */
    private int configResultCode;
    private long startRequestTime;
    private long finishRequestTime;
    /** 所在分层组的等待时长（毫秒） */
    private long stratifyBestWaiting;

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
}
