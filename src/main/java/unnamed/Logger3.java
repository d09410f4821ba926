package unnamed;

import android.util.Log;

/** Info log line under a tag. */
public final class Logger3 {
    private Logger3() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
