/*
 * Keeps one process-wide instance over the private preferences file "mipush_oc" and reads boolean
 * and int values by int key. getInstance must run first, and the context of its first call is the
 * one kept.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** MiPush's online config: values the push server sends, kept by numeric key. */
public class PushConfig {
    private static volatile PushConfig instance;
    private final SharedPreferences prefs;

    private PushConfig(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mipush_oc", Context.MODE_PRIVATE);
    }

    public static PushConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (PushConfig.class) {
                if (instance == null) instance = new PushConfig(context);
            }
        }
        return instance;
    }

    public boolean getBoolean(int key, boolean defaultValue) {
        // Key 12 is read as the preference named "12"; a missing key yields defaultValue.
        return prefs.getBoolean(String.valueOf(key), defaultValue);
    }

    public int getInt(int key, int defaultValue) {
        return prefs.getInt(String.valueOf(key), defaultValue);
    }
}
