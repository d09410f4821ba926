package unnamed;

/** The game centre's key-value store, as SharedPrefs reads and writes it. */
public interface GameKeyValueStore {
    boolean getBoolean(String key, boolean defValue);

    void putBoolean(String key, boolean value);

    String getString(String key, String defValue);

    void putString(String key, String value);

    int getInt(String key, int defValue);

    void putInt(String key, int value);

    long getLong(String key, long defValue);

    void putLong(String key, long value);
}
