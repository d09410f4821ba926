package unnamed;

/**
 * Minimal indexed view over items: position lookup, count and access by index.
 */
public interface ItemList2<T> {

    int indexOf(T item);

    int size();

    T getItem(int index);
}
