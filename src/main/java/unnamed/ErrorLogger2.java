package unnamed;

import android.util.Log;

/** Logs errors of the MiPush jobs. */
public class ErrorLogger2 {
    public static void log(Throwable error) {
        Log.e("ErrorLogger2", String.valueOf(error), error);
    }

    public static void logError(String message) {
        Log.e("ErrorLogger2", message);
    }

    public static void logException(Throwable error) {
        log(error);
    }
}
