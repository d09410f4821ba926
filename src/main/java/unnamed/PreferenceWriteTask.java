/*
 * Runnable that writes one string entry into a named SharedPreferences file, getting its Context
 * through PreferenceStore2. It is meant to run on a thread the caller chooses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceWriteTask implements Runnable {

    public final String name;
    public final String key;
    public final String value;
    public final PreferenceStore2 preferences;

    public PreferenceWriteTask(PreferenceStore2 prefs, String prefName, String key, String value) {
        this.preferences = prefs;
        this.name = prefName;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // MODE_MULTI_PROCESS makes the preferences file reload when opened, so other processes'
        // writes become visible.
        SharedPreferences.Editor editor = PreferenceStore2.getContext(preferences).getSharedPreferences(name, Context.MODE_MULTI_PROCESS).edit();
        editor.putString(key, value);
        // commit writes to disk synchronously and blocks whichever thread runs this task.
        editor.commit();
    }
}
