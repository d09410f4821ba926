/*
 * Static pass-throughs to the store returned by KeyValueStoreHolder.getStore(), looked up again on
 * every call, so each read or write reaches whatever store the holder returns at that moment. Each
 * getter hands the caller's default straight to the store, and the class keeps no state of its
 * own.
 */
package unnamed;

public final class SharedPrefs {

    public static boolean getBoolean(String key, boolean defValue) {
        return KeyValueStoreHolder.getStore().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        KeyValueStoreHolder.getStore().putString(key, value);
    }

    public static void putInt(String key, int value) {
        KeyValueStoreHolder.getStore().putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        KeyValueStoreHolder.getStore().putBoolean(key, value);
    }

    public static String getString(String key, String defValue) {
        return KeyValueStoreHolder.getStore().getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return KeyValueStoreHolder.getStore().getLong(key, defValue);
    }

    public static int getInt(String key, int defaultValue) {
        return KeyValueStoreHolder.getStore().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        KeyValueStoreHolder.getStore().putLong(key, value);
    }

}
