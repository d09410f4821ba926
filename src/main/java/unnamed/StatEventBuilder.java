/*
 * Builds one statistics event. create starts an empty JSON payload, the chained put methods add up
 * to four fields, and send hands the payload to StatisticsManager under a fixed event name. All
 * keys and the event name are decoded once, when the class loads. A failed put is logged and the
 * chain continues.
 */
package unnamed;

import c.x.s.InsideGuideService;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 采集调用函数
 */
public final class StatEventBuilder {
    /**
     * Event name passed with every payload that send delivers.
     */
    private static final String eventName = StringDecoder.decode("");
    private static final String secondaryKey = StringDecoder.decode("");
    private static final String primaryKey = StringDecoder.decode("");
    private static final String tertiaryKey = StringDecoder.decode("");
    private static final String timestampKey = StringDecoder.decode("");
    public static final String constantKey1 = StringDecoder.decode("");
    public static final String constantKey2 = StringDecoder.decode("");
    public static final String constantKey3 = StringDecoder.decode("");
    public static final String constantKey4 = StringDecoder.decode("");
    public static final String constantKey5 = StringDecoder.decode("");
    public static final String constantKey6 = StringDecoder.decode("");
    public static final String constantKey7 = StringDecoder.decode("");
    public static final String constantKey8 = StringDecoder.decode("");
    public static final String constantKey9 = StringDecoder.decode("");
    public static final String constantKey10 = StringDecoder.decode("");
    public static final String constantKey11 = StringDecoder.decode("");
    public static final String constantKey12 = StringDecoder.decode("");

    /**
     * Log tag built from the InsideGuideService tag plus a suffix, used for put failures.
     */
    private static final String logTag = InsideGuideService.TAG + StringDecoder.decode("");

    /**
     * Each builder owns its own payload, so fields from one event never reach another.
     */
    private final JSONObject payload = new JSONObject();

    /**
     * Private, so instances come only from create.
     */
    private StatEventBuilder() {
    }

    public static StatEventBuilder create() {
        return new StatEventBuilder();
    }

    public StatEventBuilder putPrimaryString(String value) {
        try {
            // Putting the same key again replaces the earlier value. A JSONException is only
            // logged, so the field is simply absent and the builder is still returned.
            payload.put(primaryKey, value);
        } catch (JSONException e) {
            LogUtils.loge(logTag, e);
        }
        return this;
    }

    public StatEventBuilder putSecondaryString(String value) {
        try {
            payload.put(secondaryKey, value);
        } catch (JSONException e) {
            LogUtils.loge(logTag, e);
        }
        return this;
    }

    public StatEventBuilder putTertiaryString(String value) {
        try {
            payload.put(tertiaryKey, value);
        } catch (JSONException e) {
            LogUtils.loge(logTag, e);
        }
        return this;
    }

    public StatEventBuilder putTimestamp(long value) {
        try {
            // The long is stored as a JSON number, not a string.
            payload.put(timestampKey, value);
        } catch (JSONException e) {
            LogUtils.loge(logTag, e);
        }
        return this;
    }

    /**
     * 发送事件
     */
    public void send() {
        // send can be called more than once, and each call delivers the payload as it stands at
        // that moment.
        StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).doStatistics(eventName, payload);
    }
}
