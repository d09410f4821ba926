package unnamed;

/** What a {@link StringKeyedStore} hands out for a key. */
public interface StoreEntry {
}
