/*
 * Static entry point for the stats SDK, with every method synchronized on the class. init sets the
 * initialized flag only after StatisticsManager2.init returns normally, so a failed init can be
 * retried, and reportAdEvent drops events until that has happened.
 */
package unnamed;

import android.content.Context;

public class UroiStatsSdk {

    private static volatile boolean initialized = false;

    public static synchronized String getVersion() {
        return "2.0.0_5.3.0";
    }

    public static synchronized void reportAdEvent(AdEvent adEvent) {
        if (!initialized) {
            UroiLogger.info("UROIStatsSdk", "onAdEvent", "need init first");
            return;
        }
        try {
            StatisticsManager2.report(adEvent);
        } catch (Throwable t) {
            UroiLogger.error("UROIStatsSdk", "onAdEvent", "exception", t);
        }
    }

    public static synchronized void init(Context appContext, String appKey) {
        // Later calls after a successful init skip StatisticsManager2.init entirely.
        if (!UroiStatsSdk.initialized) {
            try {
                StatisticsManager2.init(appContext, appKey);
                UroiStatsSdk.initialized = true;
            } catch (Throwable t) {
                UroiLogger.logger.error("UROIStatsSdk", "init", "exception", t);
            }
        }

        // This info line is written on every call, whether initialization ran, was skipped or
        // threw.
        UroiLogger.logger.info("UROIStatsSdk", "init",
                "success versionName【", getVersion(), "】");
    }

    public static synchronized void setDebugEnabled(boolean enabled) {
        ContextHolder.setDebugEnabled(enabled);
    }
}
