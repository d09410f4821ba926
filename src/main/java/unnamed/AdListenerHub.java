/*
 * Fans out every EventCallback notification to all registered listeners, and is itself an
 * EventCallback, so the single shared hub can be handed to any event source. Listeners sit in a
 * copy-on-write set: a listener is stored once however often it is added, and each dispatch loop
 * walks a snapshot. A callback may therefore add or remove listeners during a dispatch without
 * breaking the loop. The instance is created lazily with double-checked locking on a volatile
 * field.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * 回调分发中心
 * <p>
 */
public class AdListenerHub implements EventCallback {

    public final CopyOnWriteArraySet<EventCallback> listeners = new CopyOnWriteArraySet<>();

    public volatile static AdListenerHub instance;

    public void addListener(EventCallback callback) {
        if (callback != null) {
            listeners.add(callback);
        }
    }

    public void removeListener(EventCallback callback) {
        if (callback != null) {
            listeners.remove(callback);
        }
    }

    public static AdListenerHub getInstance() {
        if (instance == null) {
            synchronized (AdListenerHub.class) {
                if (instance == null) {
                    instance = new AdListenerHub();
                }
            }
        }
        return instance;
    }

    @Override
    public void onFail(long channel, String subChannel) {
        // A listener removed during this loop still receives the current event, because the
        // iterator holds the snapshot taken when the loop began.
        for (EventCallback callback : listeners) {
            callback.onFail(channel, subChannel);
        }
    }

    @Override
    public void onEvent(long channel, String eventType, JSONObject data) {
        for (EventCallback callback : listeners) {
            callback.onEvent(channel, eventType, data);
        }
    }

    @Override
    public void onEventWithData(long channel, String eventType, JSONObject data) {
        for (EventCallback callback : listeners) {
            callback.onEventWithData(channel, eventType, data);
        }
    }

}
