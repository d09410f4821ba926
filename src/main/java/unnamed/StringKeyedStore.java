/*
 * Interface for looking up StoreEntry objects by string key, through get or getOrCreate.
 */
package unnamed;

public interface StringKeyedStore {
    StoreEntry getOrCreate(String key);

    StoreEntry get(String key);
}
