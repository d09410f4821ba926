/*
 * Contract shared by AnalyticsTrackerManager and its delegate: track takes events and flush sends
 * what is held.
 */
package unnamed;

import org.json.JSONObject;

/** 统计事件的记录与写出 */
public interface AnalyticsTracker {

    void track(String event, JSONObject properties);

    void flush();
}
