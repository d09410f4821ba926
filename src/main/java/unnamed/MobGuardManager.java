/*
 * Holds a static MobLogger named by the guard key, whose printer sends each update's error
 * message, prefixed with a fixed marker, to the SDK logger; getClient builds it on first use.
 */
package unnamed;

public class MobGuardManager {

    private static MobLogger client;
    public static String guardKey = GuardKeyProvider.getGuardKey();

    private static Object lock = new Object();

    public static MobLogger initClient() {
        client = MobLogger.getLoggerByName(guardKey);
        client.setPrinter(new DownloadStatusListener() {
            @Override
            public void onTaskUpdate(String downloadUrl, int progress, int totalSize, String speedMsg, String errorMsg) {
                SdkLoggerHolder.getLogger().log("[[MOBGUARD]]" + errorMsg);
            }
        });
        return client;
    }


    public static MobLogger getClient() {
        if (client == null) {
            // Checked again under the lock so two racing callers do not both build a client.
            synchronized (lock) {
                if (client == null) {
                    MobGuardManager.initClient();
                }
            }
        }
        return client;
    }


}
