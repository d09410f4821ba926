/*
 * Functional interface that gives an int weight for one key and value pair.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
@FunctionalInterface
public interface Weigher<K, V> {
    int weigh(K key, V value);
}
