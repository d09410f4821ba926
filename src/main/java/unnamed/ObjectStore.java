/*
 * Interface for keyed storage of StoreValue objects, plus a release call.
 */
package unnamed;

public interface ObjectStore {
    void put(String key, StoreValue sv);

    StoreValue get(String key);

    void release();
}
