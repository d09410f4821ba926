package unnamed;

import android.content.Context;
import android.util.Log;

/** MiPush's monitor statistics: records an event with its category, count and detail. */
public class MonitorStats {
    public static void report(Context context, String category, String event, long count, String detail) {
        Log.i("MonitorStats", category + "/" + event + " x" + count + ": " + detail);
    }
}
