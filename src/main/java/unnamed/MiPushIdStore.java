/*
 * Keeps one id string in a private SharedPreferences file, with "0" meaning no id. Saving null or
 * empty stores "0", a missing key reads as "0", and hasMiid tests against "0". The accessor
 * methods synchronize on the single instance, and writes use commit, which writes to disk before
 * returning.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class MiPushIdStore {

    /**
     * Lazy double-checked singleton; volatile makes the published instance visible to all threads.
     * Only the first caller's context is used, and later context arguments are ignored.
     */
    private static volatile MiPushIdStore instance;

    private SharedPreferences preferences;

    private MiPushIdStore(Context context) {
        preferences = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    public static MiPushIdStore getInstance(Context context) {
        if (instance == null) {
            synchronized (MiPushIdStore.class) {
                if (instance == null) {
                    instance = new MiPushIdStore(context);
                }
            }
        }
        return instance;
    }

    public synchronized String getMiid() {
        return preferences.getString("miid", "0");
    }

    /**
     * Removing the key makes getMiid return "0" again, so hasMiid becomes false.
     */
    public synchronized void clearMiid() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("miid");
        editor.commit();
    }

    public synchronized boolean hasMiid() {
        String userRegId = getMiid();
        return !TextUtils.equals("0", userRegId);
    }

    public synchronized void saveMiid(String miid) {
        if (TextUtils.isEmpty(miid)) {
            miid = "0";
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("miid", miid);
        editor.commit();
    }


}
