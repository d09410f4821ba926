package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.SortedMap;
import java.util.function.BiFunction;

/**
 * A navigable map which forwards all its method calls to another navigable map. Subclasses should
 * override one or more methods to modify the behavior of the backing map as desired per the <a
 * href="https://en.wikipedia.org/wiki/Decorator_pattern">decorator pattern</a>.
 */
@GwtIncompatible
public abstract class ForwardingNavigableMap<K, V> extends ForwardingSortedMap<K, V> implements NavigableMap<K, V> {

    @Override
    public abstract NavigableMap<K, V> delegate();

    @Override
    public Entry<K, V> lowerEntry(K key) {
        return delegate().lowerEntry(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#lowerEntry} in terms of {@link
     * NavigableMap#headMap(Object, boolean)}.
     */
    public Entry<K, V> standardLowerEntry(K key) {
        return headMap(key, false).lastEntry();
    }

    @Override
    public K lowerKey(K key) {
        return delegate().lowerKey(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#lowerKey} in terms of {@link
     * NavigableMap#lowerEntry}.
     */
    public K standardLowerKey(K key) {
        return Maps.keyOrNull(lowerEntry(key));
    }

    @Override
    public Entry<K, V> floorEntry(K key) {
        return delegate().floorEntry(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#floorEntry} in terms of {@link
     * NavigableMap#headMap(Object, boolean)}.
     */
    public Entry<K, V> standardFloorEntry(K key) {
        return headMap(key, true).lastEntry();
    }

    @Override
    public K floorKey(K key) {
        return delegate().floorKey(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#floorKey} in terms of {@link
     * NavigableMap#floorEntry}.
     */
    public K standardFloorKey(K key) {
        return Maps.keyOrNull(floorEntry(key));
    }

    @Override
    public Entry<K, V> ceilingEntry(K key) {
        return delegate().ceilingEntry(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#ceilingEntry} in terms of {@link
     * NavigableMap#tailMap(Object, boolean)}.
     */
    public Entry<K, V> standardCeilingEntry(K key) {
        return tailMap(key, true).firstEntry();
    }

    @Override
    public K ceilingKey(K key) {
        return delegate().ceilingKey(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#ceilingKey} in terms of {@link
     * NavigableMap#ceilingEntry}.
     */
    public K standardCeilingKey(K key) {
        return Maps.keyOrNull(ceilingEntry(key));
    }

    @Override
    public Entry<K, V> higherEntry(K key) {
        return delegate().higherEntry(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#higherEntry} in terms of {@link
     * NavigableMap#tailMap(Object, boolean)}.
     */
    public Entry<K, V> standardHigherEntry(K key) {
        return tailMap(key, false).firstEntry();
    }

    @Override
    public K higherKey(K key) {
        return delegate().higherKey(key);
    }

    /**
     * A sensible implementation of {@link NavigableMap#higherKey} in terms of {@link
     * NavigableMap#higherEntry}.
     */
    public K standardHigherKey(K key) {
        return Maps.keyOrNull(higherEntry(key));
    }

    @Override
    public Entry<K, V> firstEntry() {
        return delegate().firstEntry();
    }

    /**
     * A sensible implementation of {@link NavigableMap#firstEntry} in terms of
     * {@link NavigableMap#entrySet}.
     */
    public Entry<K, V> standardFirstEntry() {
        return Iterables.getFirst(entrySet(), null);
    }

    /**
     * A sensible definition of {@link #firstKey()} in terms of {@link #firstEntry()}.
     */
    public K standardFirstKey() {
        Entry<K, V> entry = firstEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @Override
    public Entry<K, V> lastEntry() {
        return delegate().lastEntry();
    }

    /**
     * A sensible definition of {@link #lastEntry()} in terms of the entry set of
     * {@link NavigableMap#descendingMap()}.
     */
    public Entry<K, V> standardLastEntry() {
        return Iterables.getFirst(descendingMap().entrySet(), null);
    }

    /**
     * A sensible definition of {@link #lastKey()} in terms of
     * {@link #lastEntry()}.
     */
    public K standardLastKey() {
        Entry<K, V> entry = lastEntry();
        if (entry == null) {
            throw new NoSuchElementException();
        } else {
            return entry.getKey();
        }
    }

    @Override
    public Entry<K, V> pollFirstEntry() {
        return delegate().pollFirstEntry();
    }

    @Override
    public Entry<K, V> pollLastEntry() {
        return delegate().pollLastEntry();
    }

    /**
     * A sensible definition of {@link #pollFirstEntry()} in terms of the
     * {@code iterator} of {@link #entrySet}.
     */
    public Entry<K, V> standardPollFirstEntry() {
        return Iterators.oOo00O0o(entrySet().iterator());
    }

    /**
     * A sensible definition of {@link #pollLastEntry()} in terms of the iterator of
     * {@link NavigableMap#descendingMap()}.
     */
    public Entry<K, V> standardPollLastEntry() {
        return Iterators.oOo00O0o(descendingMap().entrySet().iterator());
    }

    /**
     * A sensible implementation of {@link NavigableMap#navigableKeySet}.
     */
    @Beta
    public class StandardNavigableKeySet extends Maps.oO0o0o0o<K, V> {
        /**
         * Constructor for use by subclasses.
         */
        public StandardNavigableKeySet() {
            super(ForwardingNavigableMap.this);
        }
    }

    @Override
    public NavigableSet<K> navigableKeySet() {
        return delegate().navigableKeySet();
    }

    @Override
    public NavigableSet<K> descendingKeySet() {
        return delegate().descendingKeySet();
    }

    /**
     * A sensible definition of {@link #descendingKeySet} in terms of
     * {@link NavigableMap#descendingMap()}.
     */
    @Beta
    public NavigableSet<K> standardDescendingKeySet() {
        return descendingMap().navigableKeySet();
    }

    @Override
    public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
        return delegate().subMap(fromKey, fromInclusive, toKey, toInclusive);
    }

    @Override
    public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
        return delegate().headMap(toKey, inclusive);
    }

    @Override
    public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
        return delegate().tailMap(fromKey, inclusive);
    }

    /**
     * A sensible definition of {@link #subMap(Object, Object)} in terms of the {@code
     * subMap(Object, boolean, Object, boolean)} method.
     */
    @Override
    public SortedMap<K, V> standardSubMap(K fromKey, K toKey) {
        return subMap(fromKey, true, toKey, false);
    }

    /** A sensible definition of {@link #tailMap(Object)} in terms of the {@code tailMap} methods. */
    public SortedMap<K, V> standardTailMap(K fromKey) {
        return tailMap(fromKey, true);
    }

    /** A sensible definition of {@link #headMap(Object)} in terms of the {@code headMap} methods. */
    public SortedMap<K, V> standardHeadMap(K toKey) {
        return headMap(toKey, false);
    }

    /**
     * A descending view of this map, iterating entries from the last one backwards.
     */
    @Beta
    public class DescendingEntrySet extends Maps.o0OoooO0<K, V> {
        @Override
        public NavigableMap<K, V> ooOOOoo() {
            return ForwardingNavigableMap.this;
        }

        @Override
        public Iterator<Entry<K, V>> o00Ooo0o() {
            return new Iterator<Entry<K, V>>() {
                private Entry<K, V> lastReturned = null;
                private Entry<K, V> next = DescendingEntrySet.this.ooOOOoo().lastEntry();

                @Override
                public boolean hasNext() {
                    return next != null;
                }

                @Override
                public Entry<K, V> next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    try {
                        return lastReturned = next;
                    } finally {
                        next = DescendingEntrySet.this.ooOOOoo().lowerEntry(next.getKey());
                    }
                }

                @Override
                public void remove() {
                    CollectPreconditions.checkRemove(lastReturned != null);
                    DescendingEntrySet.this.ooOOOoo().remove(lastReturned.getKey());
                    lastReturned = null;
                }
            };
        }

        @Override
        public void replaceAll(final BiFunction<? super K, ? super V, ? extends V> function) {
            ooOOOoo().replaceAll(function);
        }
    }
}
