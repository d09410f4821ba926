package unnamed;

public class MobGuardManager {

    private static Logger7 client;
    public static String guardKey = GuardKeyProvider.getGuardKey();

    private static Object lock = new Object();

    public static Logger7 initClient() {
        client = Logger7.getLoggerByName(guardKey);
        client.setPrinter(new DownloadStatusListener() {
            @Override
            public void onTaskUpdate(String downloadUrl, int progress, int totalSize, String speedMsg, String errorMsg) {
                SdkLoggerHolder.getLogger().log("[[MOBGUARD]]" + errorMsg);
            }
        });
        return client;
    }


    public static Logger7 getClient() {
        if (client == null) {
            synchronized (lock) {
                if (client == null) {
                    MobGuardManager.initClient();
                }
            }
        }
        return client;
    }


}
