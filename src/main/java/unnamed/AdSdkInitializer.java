package unnamed;

import android.util.Log;

/**
 * The game centre's own ad set-up after the account is ready: the ad SDK is an outside service (not
 * rebuilt), so this records the app id it was set up for and whether the default game list is used.
 */
public class AdSdkInitializer {
    private static boolean prepared;
    private static String appId;
    private static boolean defaultGameList;

    public static void init() {
        prepared = false;
    }

    public static void prepare() {
        prepared = true;
    }

    public static void initPrimary(String id, boolean useDefaultGameList) {
        appId = id;
        defaultGameList = useDefaultGameList;
        Log.i("gamesdk_ad", "ad set-up for " + id + ", prepared " + prepared);
    }

    public static void initSecondary(String id, boolean useDefaultGameList) {
        Log.i("gamesdk_ad", "second ad set-up for " + id + ", default game list " + useDefaultGameList);
    }
}
