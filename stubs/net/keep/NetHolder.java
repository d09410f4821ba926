/*
 * Stand-in for the keep-alive SDK's entry (net.keep.NetHolder, an outside keep-alive library, not served): it
 * keeps the configuration it was started with, whether its one-pixel activity may be used, and when the app last
 * asked it to check that it is still alive. There is no keep-alive service to restart.
 */
package net.keep;

import android.app.Application;
import android.content.Context;

public class NetHolder {
    private static Application application;
    private static NetConfig config;
    private static boolean onePixelActivityEnabled;
    private static long lastCheck;

    public static void init(Application app, NetConfig netConfig) {
        application = app;
        config = netConfig;
    }

    public static void check(Context context) {
        lastCheck = System.currentTimeMillis();
    }

    public static void setEnableOnePixelActivity(boolean enabled) {
        onePixelActivityEnabled = enabled;
    }
}
