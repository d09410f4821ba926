/*
 * Multimap whose per-key collections are lists; the raw-typed removeAll, replaceValues and get sit
 * beside list-typed twins that return List directly.
 */
package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;

@GwtCompatible
public interface ListMultimap<K, V> extends Multimap<K, V> {
    @Override
    Map<K, Collection<V>> asMap();

    @Override
    boolean equals(Object obj);

    @Override
    @CanIgnoreReturnValue
    Collection removeAll(Object key);

    @CanIgnoreReturnValue
    List<V> removeAllList(Object key);

    @Override
    @CanIgnoreReturnValue
    Collection replaceValues(Object key, Iterable values);

    @CanIgnoreReturnValue
    List<V> replaceValuesList(K key, Iterable<? extends V> values);

    @Override
    Collection get(Object key);

    /**
     * Unlike get, this takes a key typed as K.
     */
    List<V> getList(K key);
}
