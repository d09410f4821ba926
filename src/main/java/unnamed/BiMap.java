/*
 * Map contract with an inverse view, a forcing put and a typed value set; values() here is
 * declared with a raw Collection type.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public interface BiMap<K, V> extends Map<K, V> {
    @CanIgnoreReturnValue
    V forcePut(K key, V value);

    BiMap<V, K> inverse();

    @Override
    @CanIgnoreReturnValue
    V put(K key, V value);

    @Override
    void putAll(Map<? extends K, ? extends V> map);

    @Override
    Collection values();

    Set<V> valueSet();
}
