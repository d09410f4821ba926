/*
 * Wraps one named SPUtils preference file in static typed getters and setters. All aliases of a
 * type use the same keys: getParam, getStringValue and getAvatarChoice read the entry that
 * setParam or putAvatarChoice wrote.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * 全局键值参数存储（SharedPreferences，无需传 Context）
 * <p>
 * 同一个键可能被不同类型的值写过，读取时类型不符则返回默认值。
 */
public class AdParamsHelper {

    private static final String PREFS_NAME = "ad_params";

    private static SPUtils store() {
        // The store is fetched on each call, so no field holds it.
        return SPUtils.getInstance(PREFS_NAME);
    }

    // ---------------- String ----------------

    public static String getString(String key) {
        try {
            // A missing key gives an empty string. For example, after putInt(key, 5), getString on
            // that key catches the cast failure and also returns an empty string.
            return store().getString(key, "");
        } catch (ClassCastException e) {
            return "";
        }
    }

    public static String getParam(String key) {
        return getString(key);
    }

    public static String getStringValue(String key) {
        return getString(key);
    }

    public static String getAvatarChoice(String key) {
        return getString(key);
    }

    public static void setParam(String key, String value) {
        store().put(key, value);
    }

    public static void putAvatarChoice(String key, String value) {
        store().put(key, value);
    }

    // ---------------- boolean ----------------

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            // defValue covers both a missing key and a value stored with another type.
            return store().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putBoolean(String key, boolean value) {
        store().put(key, value);
    }

    /**
     * setBoolean and putBoolean perform the same write to the same key.
     */
    public static void setBoolean(String key, boolean value) {
        store().put(key, value);
    }

    // ---------------- int ----------------

    public static int getInt(String key, int defValue) {
        // SharedPreferences keeps the type a value was stored with, so an int written through
        // putLong does not read here: getInt hits the cast failure and returns defValue.
        try {
            return store().getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void putInt(String key, int value) {
        store().put(key, value);
    }

    public static void setInt(String key, int value) {
        store().put(key, value);
    }

    // ---------------- long ----------------

    public static long getLong(String key) {
        // Long reads take no default from the caller. A missing or mismatched key gives 0, which
        // cannot be told apart from a stored 0.
        try {
            return store().getLong(key, 0L);
        } catch (ClassCastException e) {
            return 0L;
        }
    }

    public static long getLongParam(String key) {
        return getLong(key);
    }

    public static void putLong(String key, long value) {
        store().put(key, value);
    }

    public static void putLongParam(String key, long value) {
        store().put(key, value);
    }
}
