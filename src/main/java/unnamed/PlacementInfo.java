/*
 * A plain holder for ad placement, source, app and event fields. It has no setters or constructor,
 * so its values can only be filled by code that writes fields directly, such as reflection.
 */
package unnamed;

/** 一个广告代码位的信息：上报代码位、事件与状态时用 */
public class PlacementInfo {
    private String placementId;
    private String placementName;
    private String placementType;
    private String placementCode;
    private String sourceId;
    private String sourceName;
    private String sourceCode;
    /**
     * Stays 0.0 unless filled; the unit is not given here.
     */
    private double ecpm;
    private String appName;
    private String packageName;
    private String versionName;
    private String adType;
    /**
     * Stays 0 unless filled; the time base is not given here.
     */
    private long createTime;
    private String extra;
    private String eventType;
    private String eventResult;
    private String eventMessage;
    private String placementStatus;
    private String placementLevel;

    /**
     * All getters return the raw field as it is: unfilled strings come back null.
     */
    public String getPlacementId() { return placementId; }
    public String getPlacementName() { return placementName; }
    public String getPlacementType() { return placementType; }
    public String getPlacementCode() { return placementCode; }
    public String getSourceId() { return sourceId; }
    public String getSourceName() { return sourceName; }
    public String getSourceCode() { return sourceCode; }
    public double getEcpm() { return ecpm; }
    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
    public String getVersionName() { return versionName; }
    public String getAdType() { return adType; }
    public long getCreateTime() { return createTime; }
    public String getExtra() { return extra; }
    public String getEventType() { return eventType; }
    public String getEventResult() { return eventResult; }
    public String getEventMessage() { return eventMessage; }
    public String getPlacementStatus() { return placementStatus; }
    public String getPlacementLevel() { return placementLevel; }
}
