package unnamed;

import android.util.Log;

/** Logs a warning. */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void logWarning(String message) {
        Log.w("ErrorReporter2", message);
    }
}
