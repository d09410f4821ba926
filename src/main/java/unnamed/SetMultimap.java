package unnamed;

import com.google.common.collect.Multimap;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * 值集合为 {@link java.util.Set} 的多重映照，不能包含重复的键值对。
 *
 * @param <K> the type of keys in this set-valued multimap
 * @param <V> the type of values in this set-valued multimap
 */
@GwtCompatible
public interface SetMultimap<K, V> extends Multimap<K, V> {

  /**
   * Returns the set of values that this multimap maps to the given key.
   * 返回给定键所对应的值集合。
   */
  @Override
  Set<V> get(K key);

  /**
   * Removes all values associated with a given key.
   * 移除与给定键关联的所有值。
   */
  @CanIgnoreReturnValue
  @Override
  Set<V> removeAll(Object key);

  /**
   * Replaces the values stored for a key with the given values.
   * 用给定的值替换该键的所有值。
   */
  @CanIgnoreReturnValue
  @Override
  Set<V> replaceValues(K key, Iterable<? extends V> values);

  /**
   * Returns all key-value pairs of this multimap as a set.
   * 以集合形式返回所有键值对。
   */
  @Override
  Set<Map.Entry<K, V>> entries();

  /**
   * Returns a map view from each key to its collection of values.
   * 返回从键到其值集合的映射视图。
   */
  @Override
  Map<K, Collection<V>> asMap();

  /**
   * Compares the specified object to this multimap for equality.
   */
  @Override
  boolean equals(Object obj);
}
