package unnamed;

import android.util.Log;

/** Logs a warning or an error. */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void logWarning(String message) {
        Log.w("ErrorReporter2", message);
    }

    public static void reportError(Throwable e) {
        Log.e("ErrorReporter2", String.valueOf(e.getMessage()), e);
    }
}
