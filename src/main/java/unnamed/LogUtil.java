/*
 * Static shortcuts to the Android log: d and log both write at DEBUG and info writes at INFO.
 * String.valueOf turns a null message into "null".
 */
package unnamed;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
