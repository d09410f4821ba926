/*
 * The game centre's GameKeyValueStore, backed by one private SharedPreferences file. Reads return
 * the default when a key is missing. Reading a key with a type other than the one it was written
 * with throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The game centre's key-value store on the app's SharedPreferences. */
public class PrefsKeyValueStore implements GameKeyValueStore {
    private final SharedPreferences prefs;

    public PrefsKeyValueStore(Context context) {
        // The context is used as given. Android hands back the same SharedPreferences instance for
        // this name within a process.
        prefs = context.getSharedPreferences("cmgamesdk_sharedpreference", Context.MODE_PRIVATE);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // Every put uses apply: the value shows in memory at once and is written to disk later, so
        // a process kill before the write may lose it.
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
