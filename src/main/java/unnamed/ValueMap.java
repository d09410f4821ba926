/*
 * Implements ValueStore as a thin wrapper over one backing map. get, put and remove go straight to
 * the map. delete, set and the three key-set methods call those same operations or share one
 * read-only key view.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ValueMap<N, V> implements ValueStore<N, V> {

  /**
   * Wraps an immutable Guava copy, so later put or remove calls throw
   * UnsupportedOperationException. copyOf also rejects null keys or values.
   */
  public static <N, V> ValueMap<N, V> copyOf(Map<N, V> source) {
    return new ValueMap<>(ImmutableMap.copyOf(source));
  }

  public static <N, V> ValueMap<N, V> create() {
    // With capacity 2 and load factor 1.0, the threshold is 2 entries, so the table first grows
    // when a third entry is added.
    return new ValueMap<>(new HashMap<>(2, 1.0F));
  }
  private final Map<N, V> backingMap;

  private ValueMap(Map<N, V> backingMap) {
    this.backingMap = Preconditions.checkNotNull(backingMap);
  }

  @Override
  public V get(N key) {
    return backingMap.get(key);
  }

  @Override
  public V put(N key, V value) {
    return backingMap.put(key, value);
  }

  @Override
  public V remove(N key) {
    return backingMap.remove(key);
  }

  @Override
  public void delete(N key) {
    remove(key);
  }

  @Override
  public void set(N key, V value) {
    put(key, value);
  }

  @Override
  public Set<N> keys() {
    return keySetView();
  }

  @Override
  public Set<N> keySet() {
    return keySetView();
  }

  @Override
  public Set<N> keySetView() {
    // On a mutable backing map the view reflects later puts and removes, but it refuses changes
    // made through itself.
    return Collections.unmodifiableSet(backingMap.keySet());
  }
}
