/*
 * Implements KeyValueStore as a no-op: writes, removals and clear are discarded, while get and
 * getAll return null, so callers must handle null rather than an empty map.
 */
package unnamed;

import java.util.Map;

/**
 * 空实现，什么也没有做
 */
public class EmptyKeyValueStore implements KeyValueStore {

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public void put(String key, String value) {

    }

    @Override
    public void putAll(Map<String, String> map) {

    }

    @Override
    public void remove(String key) {

    }

    @Override
    public void clear() {

    }

    @Override
    public Map<String, String> getAll() {
        return null;
    }
}
