package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Xiaomi metok's event manager: ModeSwitchRunnable switches it on or off as the receiver mode says,
 * OwnerForwarder asks it to dispatch; while on, dispatch runs its listeners.
 */
public class EventManager {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private volatile boolean enabled;

    public static void onEnabled(EventManager manager) {
        manager.enabled = true;
        manager.dispatch();
    }

    public static void onDisabled(EventManager manager) {
        manager.enabled = false;
    }

    public void dispatch() {
        if (!enabled) {
            return;
        }
        for (Listener listener : listeners) {
            listener.execute();
        }
    }
}
