package unnamed;

public final class SharedPrefs {

    public static boolean getBoolean(String key, boolean defValue) {
        return LoggerHolder.getLogger().getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        LoggerHolder.getLogger().putString(key, value);
    }

    public static void putInt(String key, int value) {
        LoggerHolder.getLogger().putInt(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        LoggerHolder.getLogger().putBoolean(key, value);
    }

    public static String getString(String key, String defValue) {
        return LoggerHolder.getLogger().getString(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return LoggerHolder.getLogger().getLong(key, defValue);
    }

    public static int getInt(String key, int defaultValue) {
        return LoggerHolder.getLogger().getInt(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        LoggerHolder.getLogger().putLong(key, value);
    }

}
