package unnamed;

import java.util.Set;

/** A map of values by key, as {@link ValueMap} keeps a node's values. */
public interface ValueStore<N, V> {
    V get(N key);

    V put(N key, V value);

    V remove(N key);

    void delete(N key);

    void set(N key, V value);

    Set<N> keys();

    Set<N> keySet();

    Set<N> keySetView();
}
