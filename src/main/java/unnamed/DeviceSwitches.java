/*
 * Persists two on/off switches in a DataCache that is created and opened on first use, and both
 * switches read as on until they are set. Every public accessor is synchronized on the class and
 * calls ensureInitialized first, so the cache is built once.
 */
package unnamed;

import android.content.Context;

public class DeviceSwitches {

    private static DataCache preferences;

    public static synchronized boolean isDeviceSwitchOn() {
        ensureInitialized();
        return preferences.getBooleanOr("device_switch", true);
    }

    public static synchronized void setDeviceSwitch(boolean isOn) {
        ensureInitialized();
        preferences.setBoolean("device_switch", isOn);
    }

    public static synchronized boolean isDeviceSwitch2On() {
        ensureInitialized();
        return preferences.getBooleanOr("device_switch2", true);
    }

    public static synchronized void setDeviceSwitch2(boolean isOn) {
        ensureInitialized();
        preferences.setBoolean("device_switch2", isOn);
    }

    /**
     * Called only from the synchronized methods above, so the null check cannot race; the cache
     * uses the application context, not the caller's.
     */
    private static void ensureInitialized() {
        if (preferences == null) {
            Context context = ContextProvider.getContext();
            (preferences = new DataCache(context.getApplicationContext())).open("gu", 0);
        }
    }
}
