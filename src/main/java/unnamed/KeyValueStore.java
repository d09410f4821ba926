/*
 * Declares a store of string values by string key, with single and bulk writes, removal, clearing,
 * and a map of all entries.
 */
package unnamed;

import java.util.Map;

/** A string key-value store. */
public interface KeyValueStore {
    String get(String key);

    void put(String key, String value);

    void putAll(Map<String, String> map);

    void remove(String key);

    void clear();

    Map<String, String> getAll();
}
