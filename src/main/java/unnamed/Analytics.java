/*
 * Static helpers that send analytics events through the SensorsData SDK's shared instance. Each
 * public track method logs the name with a debug tag, puts it in a JSONObject under a decoded key
 * and passes that to track2 with a decoded event name. Exceptions thrown inside those try blocks
 * are printed rather than rethrown.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;

import org.json.JSONObject;

public class Analytics {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private Analytics() {

    }

    public static void trackEvent(String eventName) {
        DebugLogUtils.logDebugWithTag(StringDecoder.decode(""), eventName);
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), eventName);
            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as trackEvent with its own decoded strings.
     */
    public static void trackSimpleEvent(String eventName) {
        DebugLogUtils.logDebugWithTag(StringDecoder.decode(""), eventName);
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), eventName);
            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithProps(String eventName, Map<String, Object> prop) {
        // prop.values() runs before the try, so a null prop throws here instead of being caught.
        DebugLogUtils.logDebugWithTag(StringDecoder.decode(""), eventName + StringDecoder.decode("") + prop.values());
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), eventName);

            // Entries go in after the name entry, so a prop key equal to that decoded key replaces
            // the event name.
            for (Map.Entry<String, Object> entry : prop.entrySet()) {
                properties.put(entry.getKey(), entry.getValue());
            }
            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackScreen(String eventName) {
        DebugLogUtils.logDebugWithTag(StringDecoder.decode(""), eventName);
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), eventName);

            track2(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No try/catch here, so exceptions from the SDK reach the caller when track2 is called
     * directly.
     */
    public static void track2(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }
}
