package unnamed;

import android.util.Log;

/** Logs a caught error. */
public final class Logger8 {
    private Logger8() {
    }

    public static void logError(Throwable error) {
        Log.e("Logger8", String.valueOf(error), error);
    }

    public static void log(String msg) {
        Log.i("Logger8", msg);
    }

    public static void log(Throwable error) {
        logError(error);
    }

    public static void logException(Throwable error) {
        logError(error);
    }

    public static void error(String msg) {
        Log.e("Logger8", msg);
    }

    public static void warn(String msg) {
        Log.w("Logger8", msg);
    }

    public static void logMessage(String msg) {
        log(msg);
    }
}
