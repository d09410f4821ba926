/*
 * Stand-in for Xiaomi MiPush's app registration record (MiPush SDK, not served): the app id and the registration
 * id MiPush gave this device. Nothing registers with MiPush in this build, so both stay unset (null).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PushConfigManager {
    private static PushConfigManager instance;
    private final SharedPreferences prefs;

    private PushConfigManager(Context context) {
        prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }

    public static synchronized PushConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public String getAppId() {
        return prefs.getString("appId", null);
    }

    public String getRegId() {
        return prefs.getString("regId", null);
    }
}
