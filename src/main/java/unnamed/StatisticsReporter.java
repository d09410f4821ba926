/*
 * Static helpers that build JSON event properties and send them through SensorsDataAPI or
 * SensorsAnalyticsHelper.track3, writing debug lines through DebugLog2. Shared static state links
 * the calls. markTime sets the reference time for trackFailure. trackPageEvent and trackFlagEvent
 * share lastReportTime for their durations. trackTiming pairs a start call and an end call per
 * event name in the timers map. A flag read during class initialization is attached to every
 * timing event.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsReporter {

    /**
     * Zero until markTime is called; before that, trackFailure's elapsed value equals the current
     * wall-clock time in milliseconds.
     */
    private static long startTime;
    /**
     * Shared by trackPageEvent and trackFlagEvent, so a page event followed by a flag event
     * measures the gap between those two different calls.
     */
    private static long lastReportTime;
    private static boolean enabled;

    static {
        // Runs once, when the class is first initialized and before any method; the value read
        // (default true) becomes the enabled property of every timing event, and a stored boolean
        // is then set to false.
        enabled = AdParamsHelper.getBoolean(StringDecoder.decode(""), true);
        AdParamsHelper.putBoolean(StringDecoder.decode(""), false);
    }

    public static void trackLaunch() {
        // The stored counter is read (0 if absent), incremented and written back before the event
        // is built; for example, a read of 4 stores 5.
        int startTime = AdParamsHelper.getInt(StringDecoder.decode(""), 0);
        startTime++;
        AdParamsHelper.putInt(StringDecoder.decode(""), startTime);

        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), AdParamsHelper.getInt(StringDecoder.decode(""), 0));
            obj.put(StringDecoder.decode(""), AdGate.getStatus());
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), obj);
            DebugLog2.logErrorWithTag(StringDecoder.decode(""), StringDecoder.decode("") + AdParamsHelper.getInt(StringDecoder.decode(""), 0) + StringDecoder.decode("") + AdGate.getStatus());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start times in milliseconds keyed by event name; an entry exists from the first trackTiming
     * call for a name until a later call reports it.
     */
    private static Map<String, Long> timers = new HashMap<>();

    public static void markTime() {
        // Sets the reference point for trackFailure; calling it again restarts the measurement.
        startTime = System.currentTimeMillis();
    }

    public static void trackPageEvent(String subPageName) {
        JSONObject obj = new JSONObject();

        try {
            long durationTime = 0;
            // The first such call in the process reports 0 because lastReportTime starts at 0.
            // Later calls report whole seconds since the previous page or flag event, truncated;
            // for example, 2,900 ms gives 2.
            if (lastReportTime > 0) {
                durationTime = (System.currentTimeMillis() - lastReportTime) / 1000;
            }
            lastReportTime = System.currentTimeMillis();

            obj.put(StringDecoder.decode(""), subPageName);
            obj.put(StringDecoder.decode(""), durationTime);
            SensorsAnalyticsHelper.track3(StringDecoder.decode(""), obj);
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *  计时事件
     * @param event 事件名
     * @param excludeTime 排除的时间
     */
    public static void trackTiming(String event, long excludeTime) {
        // Works as a toggle. The first call with a name stores its start time. The second call
        // reports the elapsed milliseconds minus excludeTime and clears the entry, so a third call
        // starts a new measurement. For example, a start at 10,000, an end at 15,000 and an
        // excludeTime of 1,200 report 3,800; an excludeTime larger than the elapsed time gives a
        // negative value.
        if (timers.containsKey(event)) {
            long time = System.currentTimeMillis() - timers.get(event) - excludeTime;
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(""), event);
                obj.put(StringDecoder.decode(""), time);
                obj.put(StringDecoder.decode(""), enabled);

                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), obj);
                DebugLog2.logErrorWithTag(StringDecoder.decode(""),
                        event + StringDecoder.decode("") + time + StringDecoder.decode(""));
                // The entry is removed only after tracking succeeds; if a JSONException is thrown,
                // the start time stays and the next call reports again from that old start.
                timers.remove(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            timers.put(event, System.currentTimeMillis());
        }
    }

    public static void trackFailure(String errorCode, String errorMsg) {
        // The elapsed time is computed separately for the log line and for the event, so the two
        // values can differ by a few milliseconds.
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), errorCode + StringDecoder.decode("") + errorMsg +
                StringDecoder.decode("") + (System.currentTimeMillis() - startTime) + StringDecoder.decode(""));
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(""), errorCode);
            obj.put(StringDecoder.decode(""), errorMsg);
            obj.put(StringDecoder.decode(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.track3(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTimingToggle(String event) {
        // Same toggle as trackTiming, with nothing excluded from the measured time.
        trackTiming(event, 0);
    }

    public static void trackPluginEvent(String subPageName, String eventName) {
        JSONObject obj = new JSONObject();
        try {
            // Fixed properties come first, followed by the caller's values and AppInfo.getInfo(),
            // all sent as one event directly through SensorsDataAPI rather than track3.
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
            obj.put(StringDecoder.decode(""), subPageName);
            obj.put(StringDecoder.decode(""), AppInfo.getInfo());
            obj.put(StringDecoder.decode(""), eventName);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackCustomEvent(String action, String event, String extra) {
        JSONObject obj = new JSONObject();

        try {
            obj.put(StringDecoder.decode(""), action);
            obj.put(StringDecoder.decode(""), event);
            obj.put(StringDecoder.decode(""), extra);
            obj.put(StringDecoder.decode(""), AppInfo.getInfo());
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures the same way as trackPageEvent and also sends the on flag; because it updates
     * lastReportTime, the next page event measures from this call.
     */
    public static void trackFlagEvent(String eventName, boolean on) {
        JSONObject obj = new JSONObject();

        try {
            long durationTime = 0;
            if (lastReportTime > 0) {
                durationTime = (System.currentTimeMillis() - lastReportTime) / 1000;
            }
            lastReportTime = System.currentTimeMillis();

            obj.put(StringDecoder.decode(""), eventName);
            obj.put(StringDecoder.decode(""), on);
            obj.put(StringDecoder.decode(""), durationTime);
            SensorsAnalyticsHelper.track3(StringDecoder.decode(""), obj);
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
