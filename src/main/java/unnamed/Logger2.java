package unnamed;

import android.util.Log;

/** Log of the TTS code. */
public class Logger2 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
