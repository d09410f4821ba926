package unnamed;

import com.google.common.collect.ForwardingMultimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

/**
 * A set multimap which forwards all its method calls to {@link #delegate()}.
 *
 * @param <K> the type of keys maintained by this multimap
 * @param <V> the type of mapped values
 */
@GwtCompatible
public abstract class ForwardingSetMultimap<K, V> extends ForwardingMultimap<K, V> implements SetMultimap<K, V> {

    @Override
    public abstract SetMultimap<K, V> delegate();

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return delegate().entries();
    }

    @Override
    public Set<V> get(K key) {
        return delegate().get(key);
    }

    @CanIgnoreReturnValue
    @Override
    public Set<V> removeAll(Object key) {
        return delegate().removeAll(key);
    }

    @CanIgnoreReturnValue
    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }

}
