/*
 * Adapts the JSON network controller to event tracking: track forwards to the inherited report,
 * getRequestPath resolves the endpoint with getUrl on a decoded path, and flush comes from the
 * base class.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** 统计上报的默认出口：事件进缓存，成批 POST 到统计服务 */
public final class AnalyticsTrackerImpl extends JsonNetController {

    public AnalyticsTrackerImpl(Context context) {
        super(context);
    }

    @Override
    public void track(String event, JSONObject properties) {
        report(event, properties);
    }

    @Override
    public String getRequestPath() {
        return getUrl(StringDecoder.decode(""));
    }
}
