/*
 * Static entry points that forward each call to DelayedAction or to the SettingsManager2
 * singleton. Loading the class logs an SDK version line through ErrorReporter. Each init call
 * starts a new DelayedAction.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class MclFacade {
    public static final String TAG = "MCLSDK";

    static {
        ErrorReporter.getInstance().log("MCLSDK : 2.0.0");
    }

    public static void addStatusListener(StatusListener<Boolean> listener) {
        // Listeners are added to and removed from the same singleton, so removal needs the same
        // listener object that was added.
        SettingsManager2.getInstance().addListener(listener);
    }

    public static boolean isKeyValid(String key, long value) {
        return DelayedAction.checkKey(key, value);
    }

    public static void removeStatusListener(StatusListener<Boolean> changeListener) {
        SettingsManager2.getInstance().removeListener(changeListener);
    }

    public static String getVersion() {
        return DelayedAction.version();
    }

    public static void init(Context context, String id, String key) {
        new DelayedAction().start(context, id, key);
    }

    public static void setBundleFilter(BundleFilter filter) {
        DelayedAction.setBundleFilter(filter);
    }

    public static long getServerTime() {
        return DelayedAction.serverTime();
    }

    public static void dispatch(int code, LogSink sink) {
        DelayedAction.dispatch(code, sink);
    }

    public static void report(String message) {
        SettingsManager2.getInstance().report(message);
    }


    /**
     * Implementations are handed to DelayedAction.setBundleFilter and return a boolean for each
     * Bundle.
     */
    public interface BundleFilter {
        boolean accept(Bundle bundle);
    }

}
