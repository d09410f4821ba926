/*
 * Immutable, Serializable pair of the strings activityEntrance and activitySource. The no-argument
 * constructor leaves both null. SceneAdRequest replaces the whole object instead of changing it.
 */
package com.obraren.sceneadsdk.base.common.ad;

import java.io.Serializable;

/** 广告请求来自哪个入口、哪个页面 */
public class SceneAdPath implements Serializable {
    private final String activityEntrance;
    private final String activitySource;

    public SceneAdPath() {
        this(null, null);
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
