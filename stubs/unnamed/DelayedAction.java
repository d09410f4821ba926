/*
 * Stand-in for the MCL SDK's core (the SDK is not in the source and not served): start() keeps the app id
 * and key it is given; there is no MCL server, so no key is confirmed, no server time is known (0) and no
 * action is queued to run or to dispatch.
 */
package unnamed;

import android.content.Context;

public class DelayedAction {
    private static volatile MclFacade.BundleFilter bundleFilter;

    private String appId;
    private String appKey;

    public static boolean checkKey(String key, long value) {
        return false;
    }

    public static String version() {
        return "2.0.0";
    }

    public static void setBundleFilter(MclFacade.BundleFilter filter) {
        bundleFilter = filter;
    }

    public static long serverTime() {
        return 0L;
    }

    public static void dispatch(int code, LogSink sink) {
    }

    public void start(Context context, String id, String key) {
        this.appId = id;
        this.appKey = key;
    }

    public void execute(int index) {
    }
}
