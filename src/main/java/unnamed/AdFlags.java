/*
 * Each setter replaces one static field. Before any setter runs, flag is null and the four
 * booleans are false.
 */
package unnamed;

/**
 * 广告相关开关，只保存设置的值
 */
public class AdFlags {

    private static String flag;
    private static boolean enabled;
    private static boolean adGateEnabled;
    private static boolean cacheEnabled;
    private static boolean preloadEnabled;

    public static void setFlag(String flag) {
        AdFlags.flag = flag;
    }

    public static void setEnabled(boolean enabled) {
        AdFlags.enabled = enabled;
    }

    public static void setAdGateEnabled(boolean adGateEnabled) {
        AdFlags.adGateEnabled = adGateEnabled;
    }

    public static void setCacheEnabled(boolean cacheEnabled) {
        AdFlags.cacheEnabled = cacheEnabled;
    }

    public static void setPreloadEnabled(boolean preloadEnabled) {
        AdFlags.preloadEnabled = preloadEnabled;
    }
}
