/*
 * One ad request: a fixed ad product id plus an optional SceneAdPath. The path getters return null
 * when no path is set. Each setter builds a new SceneAdPath that keeps the other field from the
 * old one.
 */
package com.obraren.sceneadsdk.base.common.ad;

/** 一次广告请求：广告位与来源路径 */
public class SceneAdRequest {
    private final String adProductId;
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this(adProductId, null);
    }

    public SceneAdRequest(String adProductId, SceneAdPath adPath) {
        this.adProductId = adProductId;
        this.adPath = adPath;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public SceneAdPath getAdPath() {
        return adPath;
    }

    /** 统计上报用的广告位 id */
    public String getSceneAdIdInt() {
        // Returns adProductId as is, with no conversion.
        return adProductId;
    }

    public String getActivityEntrance() {
        return adPath != null ? adPath.getActivityEntrance() : null;
    }

    public String getActivitySource() {
        return adPath != null ? adPath.getActivitySource() : null;
    }

    public void setActivityEntrance(String activityEntrance) {
        // With path (a, b), setActivityEntrance(c) gives (c, b). With no path, it gives (c, null).
        adPath = new SceneAdPath(activityEntrance, adPath == null ? null : adPath.getActivitySource());
    }

    public void setActivitySource(String activitySource) {
        adPath = new SceneAdPath(adPath == null ? null : adPath.getActivityEntrance(), activitySource);
    }
}
