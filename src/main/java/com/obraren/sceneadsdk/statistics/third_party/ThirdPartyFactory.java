/*
 * Supplies one shared, stateless IThirdPartyStatistics whose upload forwards the event name and
 * properties to the Sensors Analytics shared instance for the given context.
 */
package com.obraren.sceneadsdk.statistics.third_party;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** 三方统计平台：事件另传一份给神策 */
public class ThirdPartyFactory {

    public interface IThirdPartyStatistics {
        void execUpload(Context context, String eventName, JSONObject properties);
    }

    /**
     * A single lambda instance, so getStatistics returns the same object on every call.
     */
    private static final IThirdPartyStatistics STATISTICS =
            (context, eventName, properties) -> SensorsDataAPI.sharedInstance(context).track(eventName, properties);

    public static IThirdPartyStatistics getStatistics() {
        return STATISTICS;
    }
}
