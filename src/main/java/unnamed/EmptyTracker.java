/*
 * Provides two static logging hooks whose bodies are empty, so calls have no effect.
 */
package unnamed;

public final class EmptyTracker {

    public static void logEvent(EventParams.PackageChangeListener listener, String event) {
        //空方法
    }

    public static void logEventDetail(EventParams.PackageChangeListener enumStats, String message) {
        //空方法
    }

}
