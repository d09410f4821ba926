package unnamed;

import org.json.JSONObject;

/** Hears the ad events {@link AdListenerHub} passes on to each registered callback. */
public interface EventCallback {

    void onFail(long channel, String subChannel);

    void onEvent(long channel, String eventType, JSONObject data);

    void onEventWithData(long channel, String eventType, JSONObject data);
}
