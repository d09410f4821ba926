package unnamed;

/** Supplies a value of type T. */
public interface Supplier2<T> {
    T get();
}
