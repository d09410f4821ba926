/*
 * A process-wide singleton that saves, in private SharedPreferences, a text value for each
 * downloaded plugin file name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下载好的插件文件的记录：文件名对应下载时得到的插件信息（插件 id）。
 */
public class PluginRecordStore {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PluginRecordStore instance;
    private final SharedPreferences prefs;

    private PluginRecordStore(Context context) {
        // The application context is kept, so the singleton holds no activity. The context from
        // the first getInstance call is the one that counts.
        prefs = context.getApplicationContext().getSharedPreferences("plugin_records", Context.MODE_PRIVATE);
    }

    public static PluginRecordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginRecordStore.class) {
                if (instance == null) {
                    instance = new PluginRecordStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Saving the same file name again overwrites the earlier value. apply writes to disk
     * asynchronously.
     */
    public void saveRecord(String fileName, String info) {
        prefs.edit().putString(fileName, info).apply();
    }
}
