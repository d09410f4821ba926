/*
 * Holds the process-wide GameKeyValueStore, which is an in-memory one until setStore replaces it.
 */
package unnamed;

public class KeyValueStoreHolder {
  private static GameKeyValueStore store = new MemoryKeyValueStore();

  public static void setStore(GameKeyValueStore custom) {
    store = custom;
  }

  public static GameKeyValueStore getStore() {
    return store;
  }
}
