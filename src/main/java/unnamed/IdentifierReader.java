package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/** The client device id kept in the given preferences; made (a random UUID) and kept the first time. */
public final class IdentifierReader {
    private static final String KEY = "cdid";

    private IdentifierReader() {
    }

    public static synchronized String read(SharedPreferences prefs) {
        String id = prefs.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
