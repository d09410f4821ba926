package unnamed;

/** A value kept in an {@link ObjectStore}. */
public class StoreValue {
}
