/*
 * Sends a named event to Sensors Analytics, dropping null or empty names and replacing null
 * properties with an empty object.
 */
package unnamed;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** 神策事件上报 */
public class SensorsAnalyticsHelper {

    public static void track3(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties != null ? properties : new JSONObject());
    }
}
