package unnamed;

import android.content.SharedPreferences;

/** The event SDK's stored settings: its preferences, and the preferences that keep the client device id (cdid). */
public class ConfigStore {
    public final SharedPreferences prefs;
    public final SharedPreferences cdid;

    public ConfigStore(SharedPreferences prefs, SharedPreferences cdid) {
        this.prefs = prefs;
        this.cdid = cdid;
    }
}
