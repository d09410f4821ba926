/*
 * Keeps game key-value pairs in a concurrent map. Each typed getter and setter boxes its primitive
 * and goes through the shared private get and put.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The game centre's key-value store before the SDK is initialised: kept in memory. */
public class MemoryKeyValueStore implements GameKeyValueStore {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defValue) {
        Object value = values.get(key);
        // The cast is unchecked. Reading a key stored with another type, such as putString then
        // getInt, throws ClassCastException in the typed getter.
        return value != null ? (T) value : defValue;
    }

    private void put(String key, Object value) {
        // ConcurrentHashMap refuses null values, so a null removes the key, and later reads return
        // the caller's default.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    @Override
    public String getString(String key, String defValue) {
        return get(key, defValue);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }

    @Override
    public long getLong(String key, long defValue) {
        return get(key, defValue);
    }

    @Override
    public void putLong(String key, long value) {
        put(key, value);
    }
}
