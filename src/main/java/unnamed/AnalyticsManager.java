/*
 * Eager singleton whose trackEvent forwards each event and its JSON properties to the ad SDK's
 * StatisticsManager.
 */
package unnamed;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/** 广告 SDK 的事件统计入口：交给 SDK 的 StatisticsManager 上报 */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName, JSONObject properties) {
        // The StatisticsManager is looked up on every call with the SDK's application rather than
        // a caller's context.
        StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).doStatistics(eventName, properties);
    }
}
