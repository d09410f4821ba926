/*
 * Singleton wrapper around one SharedPreferences file opened with MODE_MULTI_PROCESS. Reads go
 * straight to the preferences, and writes go through one shared Editor. Each put commits
 * synchronously, so the value is saved before the call returns.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	private static PrefsHelper instance;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	private static final String PREFS_NAME = StringDecoder.decode("");
	public static final String PREFS_KEY = StringDecoder.decode("");

	private PrefsHelper() {
		Context context = AppContextHolder.getInstance().getContext();
		// AppContextHolder must already hold a context when getInstance first runs, because the
		// file is opened from it.
		prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_MULTI_PROCESS);
		editor = prefs.edit();
	}

	public static PrefsHelper getInstance() {
		if (instance == null) {
			synchronized (PrefsHelper.class) {
				if (instance == null)
					instance = new PrefsHelper();
			}
		}
		return instance;
	}

	public String getString(String key) {
		// A missing key reads as an empty string.
		return prefs.getString(key, "");
	}

	public void putString(String key, String str) {
		editor.putString(key, str);
		editor.commit();
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public void putBoolean(String key, boolean b) {
		editor.putBoolean(key, b);
		editor.commit();
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}
}
