// Stand-in for JPush's JPushInterface (the JPush SDK is not served): keeps the settings and whether init ran.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean lbsEnable = true;
    private static boolean debugMode;
    private static Context initContext;

    public static void setLbsEnable(Context context, boolean enable) {
        lbsEnable = enable;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initContext = context.getApplicationContext();
    }

    public static boolean isInited() {
        return initContext != null;
    }
}
