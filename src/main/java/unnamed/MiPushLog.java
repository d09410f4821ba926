package unnamed;

import android.util.Log;

/** Log of the MiPush jobs. */
public class MiPushLog {
    public static void logError(Throwable error) {
        Log.e("MiPush", String.valueOf(error), error);
    }
}
