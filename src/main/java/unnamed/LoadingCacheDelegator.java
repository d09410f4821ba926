/*
 * Forwards every loading-cache operation to the cache returned by delegate(), and the plain cache
 * operations go the same way through ForwardingCache. Subclasses only decide which delegate is
 * used, and DelegatingCache fixes one at construction.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.ForwardingCache;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

@GwtIncompatible
public abstract class LoadingCacheDelegator<K, V> extends ForwardingCache<K, V> implements LoadingValueCache<K, V> {

    public static abstract class DelegatingCache<K, V> extends LoadingCacheDelegator<K, V> {
        private final LoadingValueCache<K, V> delegate;

        public DelegatingCache(LoadingValueCache<K, V> delegate) {
            // A null delegate is rejected here with NullPointerException rather than on first use.
            this.delegate = Preconditions.checkNotNull(delegate);
        }

        @Override
        public final LoadingValueCache<K, V> delegate() {
            return delegate;
        }
    }

    /**
     * Redeclared with the narrower LoadingValueCache type so that the loading methods below can
     * call apply, get, getAll and refresh on it.
     */
    @Override
    public abstract LoadingValueCache<K, V> delegate();

    @Override
    public V apply(K key) {
        return delegate().apply(key);
    }

    @Override
    public V get(K key) throws ExecutionException {
        // Any ExecutionException from the delegate's loader reaches the caller unchanged.
        return delegate().get(key);
    }

    @Override
    public V getUnchecked(K key) {
        return delegate().getUnchecked(key);
    }

    @Override
    public ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException {
        return delegate().getAll(keys);
    }

    @Override
    public void refresh(K key) {
        delegate().refresh(key);
    }
}
