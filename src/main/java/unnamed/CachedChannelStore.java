/*
 * Each getter reads one string key from private shared preferences, using the context held by
 * AppContextHolder. Every result is a non-null string, and a key that was never written reads as
 * an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 调试开关（NetworkFlags）打开时用的渠道、设备号与服务器地址，存在本地；没存过时为空串
 */
public class CachedChannelStore {

    private static final String PREFS_NAME = "cached_channel_store";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_HOST_URL = "host_url";

    private static String read(String key) {
        Context context = AppContextHolder.getInstance().getContext();
        // Before the holder has a context, every key reads as empty instead of failing.
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String value = prefs.getString(key, "");
        // A stored null also becomes empty, so callers never get null.
        return value == null ? "" : value;
    }

    public static String getCachedChannel() {
        return read(KEY_CHANNEL);
    }

    // 调试用的设备号
    public static String getChannel() {
        // Despite the method's name, it reads the device-id key, not the channel key that
        // getCachedChannel reads.
        return read(KEY_DEVICE_ID);
    }

    public static String getCachedApiUrl() {
        return read(KEY_API_URL);
    }

    public static String getCachedHostUrl() {
        return read(KEY_HOST_URL);
    }
}
