/*
 * Sends error logs to an installed ErrorLogger, or to Logcat when no handler is set and the app is
 * debuggable. A call to init sets both the handler and the debug flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

public class AppLog {

    /**
     * Evaluated once when the class loads: the first digit of 5030090 is '5', which is at least
     * '4', so the field holds 15029689.
     */
    public static final int buildCode = String.valueOf(5030090).charAt(0) >= '4' ? 15029689 : 5030090;

    public static boolean debugEnabled;
    public static ErrorLogger logHandler;

    public static void logError(String message, Throwable tr) {
        if (logHandler != null) {
            logHandler.log(message, tr);
        }else if (debugEnabled) {
            Log.d("AppLog", message,tr);
        }
    }

    public static void init(Context context, @NonNull ErrorLogger logHandler) {
        try {
            int flags = context.getApplicationInfo().flags;
            debugEnabled = (flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable ignored) {
            debugEnabled = true;
        }
        AppLog.logHandler = logHandler;
    }
}
