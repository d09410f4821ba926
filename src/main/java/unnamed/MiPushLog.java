/*
 * Static helpers that write to the Android log under one fixed tag. Each Throwable overload logs
 * at error level, using the throwable's string form as the message and attaching its stack trace;
 * logMessage logs at info level.
 */
package unnamed;

import android.util.Log;

/** Log of the MiPush jobs. */
public class MiPushLog {
    public static void logError(Throwable error) {
        Log.e("MiPush", String.valueOf(error), error);
    }

    public static void log(String msg) {
        Log.i("MiPush", msg);
    }

    public static void log(Throwable error) {
        logError(error);
    }

    public static void logException(Throwable error) {
        logError(error);
    }

    public static void error(String msg) {
        Log.e("MiPush", msg);
    }

    public static void warn(String msg) {
        Log.w("MiPush", msg);
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void logError(String message) {
        Log.e("MiPush", message);
    }
}
