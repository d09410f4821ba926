/*
 * Writes errors and messages to Logcat under one tag through an eagerly built singleton;
 * getInstance and getLogger return the same object.
 */
package unnamed;

import android.util.Log;

/** Logs caught errors and service messages of the tool code. */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        // String.valueOf makes a null error log as "null" instead of failing.
        Log.e(TAG, String.valueOf(error), error);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public static ErrorReporter getLogger() {
        return INSTANCE;
    }

    public void logError(Throwable error) {
        // Same as report, logged at error level.
        report(error);
    }

    public void logWarning(Throwable error) {
        Log.w(TAG, String.valueOf(error), error);
    }
}
