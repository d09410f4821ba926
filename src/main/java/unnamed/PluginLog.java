/*
 * Thin facade over the Android log that prints warnings, info and errors only after
 * setDebug(true). When the caller passes a null or empty tag, it uses "xmscenesdk_plugin" instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

public final class PluginLog {
    private final static String defaultTag = "xmscenesdk_plugin";

    /**
     * Starts false, so nothing is logged until setDebug(true) is called; unlike FileDownloaderLog,
     * errors are suppressed as well.
     */
    private static boolean debugEnabled;

    public static void w(String tag, String msg) {
        if (debugEnabled) {
            Log.w(TextUtils.isEmpty(tag) ? defaultTag : tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debugEnabled) {
            Log.i(TextUtils.isEmpty(tag) ? defaultTag : tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debugEnabled) {
            Log.e(TextUtils.isEmpty(tag) ? defaultTag : tag, msg);
        }
    }

    public static void setDebug(boolean debug) {
        debugEnabled = debug;
    }
}
