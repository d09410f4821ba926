package unnamed;

import android.util.Log;

/** Log of the TTS code. */
public class TtsLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
