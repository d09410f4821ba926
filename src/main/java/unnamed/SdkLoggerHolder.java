/*
 * Lazily creates one named logger; synchronization makes concurrent first calls share a single
 * instance.
 */
package unnamed;

public class SdkLoggerHolder {

    private static MobLogger logger;

    public static synchronized MobLogger getLogger() {
        if (logger == null) {
            logger = MobLogger.getLoggerByName("MOBSDK");
        }
        return logger;
    }

}
