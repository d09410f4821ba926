/*
 * Read-only set view of the backing map's keys whose value equals a fixed non-null value.
 * Membership and iteration both test with value.equals against the live map, so the view follows
 * later map changes. size() is left abstract for subclasses.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import com.google.common.collect.AbstractIterator;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public abstract class KeysWithValueSet<E> extends AbstractSet<E> {

    private final Map<E, ?> map;
    private final Object value;

    public KeysWithValueSet(Map<E, ?> map, Object value) {
        this.map = Preconditions.checkNotNull(map);
        this.value = Preconditions.checkNotNull(value);
    }

    @Override
    public boolean contains(Object key) {
        // An absent key makes get return null, which never equals the non-null value, so it is not
        // a member.
        return value.equals(map.get(key));
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        final Iterator<? extends Map.Entry<E, ?>> entryIterator = map.entrySet().iterator();
        return new AbstractIterator<E>() {
            @Override
            public E computeNext() {
                // Skips entries until a value matches; endOfData ends iteration once the entries
                // run out.
                while (entryIterator.hasNext()) {
                    Map.Entry<E, ?> entry = entryIterator.next();
                    if (value.equals(entry.getValue())) {
                        return entry.getKey();
                    }
                }
                return endOfData();
            }
        };
    }
}
