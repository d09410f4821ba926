/*
 * Wraps a map and remembers the entry most recently returned by its key-set iterator. A get or
 * containsKey for that exact key object can then read the entry instead of querying the delegate.
 * put, remove and clear drop the remembered entry before changing the delegate, so an outdated
 * value is not returned afterwards. The key set is a live view whose size and iteration come from
 * the delegate.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CachedLookupMap<K, V> {
  private final Map<K, V> delegate;

  public CachedLookupMap(Map<K, V> delegate) {
    // A null delegate is rejected here through Preconditions.checkNotNull.
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  // Entry last returned by the key iterator; lookups of that same key skip the delegate.
  private transient Map.Entry<K, V> lastEntry;

  public static <K, V> Map.Entry<K, V> setLastEntry(CachedLookupMap<K, V> map, Map.Entry<K, V> entry) {
    map.lastEntry = entry;
    return entry;
  }

  public static <K, V> Map<K, V> getDelegate(CachedLookupMap<K, V> map) {
    return map.delegate;
  }

  public void clearLastEntry() {
    lastEntry = null;
  }

  @CanIgnoreReturnValue
  public V remove(Object key) {
    clearLastEntry();
    return this.delegate.remove(key);
  }

  public final Set<K> keySet() {
    return new AbstractSet<K>() {
      @Override
      public boolean contains(Object key) {
        return containsKey(key);
      }

      @Override
      public UnmodifiableIterator<K> iterator() {
        // Each next() records the entry it returns, so a caller that does get(key) on each key it
        // iterates gets the value from the cache.
        final Iterator<Map.Entry<K, V>> entryIterator = getDelegate(CachedLookupMap.this).entrySet().iterator();
        return new UnmodifiableIterator<K>() {
          @Override
          public boolean hasNext() {
            return entryIterator.hasNext();
          }

          @Override
          public K next() {
            Map.Entry<K, V> entry = entryIterator.next();
            setLastEntry(CachedLookupMap.this, entry);
            return entry.getKey();
          }
        };
      }

      @Override
      public int size() {
        return getDelegate(CachedLookupMap.this).size();
      }
    };
  }

  @CanIgnoreReturnValue
  public V put(K key, V value) {
    clearLastEntry();
    return delegate.put(key, value);
  }

  public V getLastValue(Object key) {
    Map.Entry<K, V> entry = this.lastEntry;
    // Keys are compared by identity (==), so an equal but distinct key object misses. Null is
    // returned both on a miss and when the cached value is null.
    return ((entry != null && entry.getKey() == key) ? entry.getValue() : null);
  }

  public V get(Object key) {
    V lastValue = getLastValue(key);
    // A null cached value counts as a miss, so the delegate is consulted and decides.
    return lastValue == null ? getFromDelegate(key) : lastValue;
  }

  public final V getFromDelegate(Object key) {
    return delegate.get(key);
  }

  public final boolean containsKey(Object key) {
    return getLastValue(key) != null || delegate.containsKey(key);
  }

  public void clear() {
    clearLastEntry();
    delegate.clear();
  }

}
