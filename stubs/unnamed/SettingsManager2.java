/*
 * Stand-in for the MCL SDK's settings manager (the SDK's core is not in the source and not served).
 * It keeps the status listeners it is given and logs the messages reported to it; the SDK's switch is
 * never turned on here, as no MCL server answers.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingsManager2 {
    private static final SettingsManager2 INSTANCE = new SettingsManager2();

    private final CopyOnWriteArrayList<StatusListener<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private SettingsManager2() {
    }

    public static SettingsManager2 getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public void addListener(StatusListener<Boolean> listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(StatusListener<Boolean> listener) {
        listeners.remove(listener);
    }

    public void report(String message) {
        Log.i(MclFacade.TAG, message);
    }
}
