/*
 * Singleton over a preference file that keeps each plugin's version under a prefixed key, plus a
 * list of deleted file paths stored as one comma-separated string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.io.File;

public class PluginPrefs {

    private static final String PREFS_NAME = "scenesdk_plugin";

    private static final String DELETE_LIST_KEY = "" + "key_delete_list";

    private SharePrefenceUtils prefs;
    private static PluginPrefs instance;
    private String keyPrefix = "key_plugin_info_";

    private static final String SEPARATOR = ",";

    private PluginPrefs(Context context) {
        prefs = new SharePrefenceUtils(context, PREFS_NAME);
    }

    private String getPluginKey(String name) {
        return keyPrefix + name;
    }

    /**
     * The context from the first call builds the instance; contexts passed in later calls are
     * ignored.
     */
    public static PluginPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginPrefs.class) {
                if (instance == null) {
                    instance = new PluginPrefs(context);
                }
            }
        }
        return instance;

    }

    public void setPluginVersion(String name, int version) {
        prefs.putInt(getPluginKey(name), version);
    }

    public void addDeletedFile(File file) {
        String deleted = prefs.getString(DELETE_LIST_KEY);
        // Each path is followed by a comma, so after adding /a/x.apk and /b/y.apk the stored value
        // is "/a/x.apk,/b/y.apk,".
        deleted += file.getAbsolutePath();
        deleted += SEPARATOR;
        prefs.putString(DELETE_LIST_KEY, deleted);

    }

    public String[] getDeletedFiles() {
        String deleted = prefs.getString(DELETE_LIST_KEY);
        if (TextUtils.isEmpty(deleted)) {
            return null;
        }
        // String.split drops the trailing empty piece left by the final comma, so the example
        // above yields two paths; an empty list returns null rather than an empty array.
        return deleted.split(SEPARATOR);
    }

    public int getPluginVersion(String name) {
        return prefs.getInt(getPluginKey(name));
    }

    public void clearDeletedFiles() {
        prefs.putString(DELETE_LIST_KEY, "");
    }
}
