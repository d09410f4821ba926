/*
 * Declares a set multimap whose per-key values come back as SortedSets, with the ordering exposed
 * by valueComparator. It adds SortedSet-typed get, removeAll and replaceValues variants alongside
 * the inherited raw Collection and Set ones.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

@GwtCompatible
public interface SortedSetMultimap<K, V> extends SetMultimap<K, V> {

    @Override
    Map<K, Collection<V>> asMap();

    Comparator<? super V> valueComparator();

    /**
     * Returns the removed values as a SortedSet, while removeAll below returns them as a raw
     * Collection.
     */
    @CanIgnoreReturnValue abstract SortedSet<V> removeAllSortedSet(Object key);

    @CanIgnoreReturnValue abstract SortedSet<V> replaceValuesSortedSet(K key, Iterable<? extends V> values);

    @Override
    Collection get(Object key);

    @Override
    @CanIgnoreReturnValue abstract Collection removeAll(Object key);

    @Override
    @CanIgnoreReturnValue abstract Collection replaceValues(Object key, Iterable values);

    @Override
    Set getSet(Object key);

    @Override
    @CanIgnoreReturnValue abstract Set removeAllSet(Object key);

    @Override
    @CanIgnoreReturnValue abstract Set replaceValuesSet(Object key, Iterable values);

    /**
     * Typed view of the values stored under one key.
     */
    SortedSet<V> getSortedSet(K key);
}
