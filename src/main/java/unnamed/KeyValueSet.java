/*
 * Live set view of at most the one value the map currently holds under a fixed key; every query
 * rereads the map, so the view follows later map changes.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterators;

import java.util.AbstractSet;
import java.util.Map;

public final class KeyValueSet<E> extends AbstractSet<E> {
    private final Map<?, E> map;
    private final Object key;

    /**
     * Both arguments are null-checked, so a null map or key fails here rather than on first use.
     */
    public KeyValueSet(Map<?, E> map, Object key) {
        this.map = Preconditions.checkNotNull(map);
        this.key = Preconditions.checkNotNull(key);
    }

    private E getValue() {
        return map.get(key);
    }

    @Override
    public boolean contains(Object o) {
        E value = getValue();
        return value != null && value.equals(o);
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        E value = getValue();
        return value == null ? ImmutableSet.of().iterator() : Iterators.oO0OoOOO(value);
    }

    @Override
    public int size() {
        // A missing key or a null value reads as an empty set.
        return getValue() == null ? 0 : 1;
    }
}
