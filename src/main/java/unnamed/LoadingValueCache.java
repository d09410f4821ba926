/*
 * Declares a Guava Cache that also maps keys to values as a Transformer, with single, unchecked
 * and bulk lookups, a per-key refresh, and a concurrent map view.
 */
package unnamed;

import com.google.common.cache.Cache;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

@GwtCompatible
public interface LoadingValueCache<K, V> extends Cache<K, V>, Transformer<K, V> {
  V get(K key) throws ExecutionException;
  
  V getUnchecked(K key);
  
  ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;
  
  @Override
  @Deprecated
  V apply(K key);
  
  void refresh(K key);
  
  @Override
  ConcurrentMap<K, V> asMap();
}
