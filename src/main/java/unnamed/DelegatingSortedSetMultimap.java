/*
 * Forwarding multimap that narrows return types to SortedSet by passing each call straight to the
 * SortedSetMultimap from delegate(). Subclasses supply only delegate().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;
import java.util.SortedSet;

/**
 * 将所有调用转发给代理 {@code SortedSetMultimap} 的多重映照。
 *
 * @param <K> the type of keys
 * @param <V> the type of values
 */
@GwtCompatible
public abstract class DelegatingSortedSetMultimap<K, V>
    extends ForwardingSetMultimap<K, V> implements SortedSetMultimap<K, V> {

  @Override
  public Comparator<? super V> valueComparator() {
    return delegate().valueComparator();
  }

  @Override
  public SortedSet<V> get(K key) {
    return delegate().get(key);
  }

  @Override
  public SortedSet<V> removeAll(Object key) {
    return delegate().removeAll(key);
  }

  @Override
  public SortedSet<V> replaceValues(K key, Iterable<? extends V> values) {
    return delegate().replaceValues(key, values);
  }

  /**
   * Redeclared with the narrower type so the overrides above can return SortedSet without casts.
   */
  @Override
  public abstract SortedSetMultimap<K, V> delegate();
}
