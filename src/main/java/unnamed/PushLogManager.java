package unnamed;

import android.content.Context;

/** Holds the logger that the push SDK writes through. */
public class PushLogManager {
    private static PushLogger logger;

    public static void setLogger(Context context, PushLogger pushLogger) {
        logger = pushLogger;
    }
}
