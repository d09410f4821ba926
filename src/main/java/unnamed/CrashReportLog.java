package unnamed;

import android.util.Log;

/** Info log line under a tag. */
public final class CrashReportLog {
    private CrashReportLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /** Info line; {@code who} is the object that logs, named in the line. */
    public static void info(String tag, String message, Object who) {
        Log.i(tag, message + " (" + who + ")");
    }

    public static void warn(String tag, String message, Object who) {
        Log.w(tag, message + " (" + who + ")");
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }

    /** Keeps a caught throwable in the log with its stack trace. */
    public static void recordThrowable(Throwable t) {
        Log.e("CrashReportLog", String.valueOf(t), t);
    }
}
