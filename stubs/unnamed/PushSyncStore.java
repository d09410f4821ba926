/*
 * Stand-in for Xiaomi MiPush's store of push-state syncs in flight (MiPush SDK, not served): per sync key its
 * action's status and retry count, in the app's preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.mipush.sdk.aj;

public class PushSyncStore {
    private static PushSyncStore instance;
    private final SharedPreferences prefs;

    private PushSyncStore(Context context) {
        prefs = context.getSharedPreferences("mipush_sync", Context.MODE_PRIVATE);
    }

    public static synchronized PushSyncStore getInstance(Context context) {
        if (instance == null) {
            instance = new PushSyncStore(context.getApplicationContext());
        }
        return instance;
    }

    void markSyncing(String key, aj action) {
        prefs.edit().putInt("retry_" + key, prefs.getInt("retry_" + key, 0))
                .putString("status_" + action.name(), "syncing").apply();
    }

    public boolean hasRecord(String key) {
        return prefs.contains("retry_" + key);
    }

    public int getRetryCount(String key) {
        return prefs.getInt("retry_" + key, 0);
    }

    public String getSyncStatus(aj action) {
        return prefs.getString("status_" + action.name(), "");
    }

    public void increaseRetryCount(String key) {
        prefs.edit().putInt("retry_" + key, getRetryCount(key) + 1).apply();
    }

    public void removeRecord(String key) {
        prefs.edit().remove("retry_" + key).apply();
    }
}
