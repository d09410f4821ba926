package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.LongAddables;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutionException;

/**
 * This class provides a skeletal implementation of the {@link Cache2} interface.
 *
 * <p>{@link #getAllPresent} is built on {@link #getIfPresent}, {@link #putAll} on
 * {@code put(K, V)} and {@link #invalidateAll(Iterable)} on {@link #invalidate(Object)}.
 * {@link #cleanUp} does nothing. Unless overridden, all other methods throw
 * {@code UnsupportedOperationException}.
 *
 * 这个类提供了 {@link Cache2} 接口的骨架实现。
 *
 * <p>{@link #getAllPresent} 基于 {@link #getIfPresent} 实现，{@link #putAll} 基于 {@code put(K, V)}，
 * {@link #invalidateAll(Iterable)} 基于 {@link #invalidate(Object)}。
 * {@link #cleanUp} 什么也不做。其余方法如果未重写，都会抛出 {@code UnsupportedOperationException}。
 */
@GwtCompatible
public abstract class AbstractCache<K, V> implements Cache2<K, V> {

    // Cache methods
    @Override
    public V get(K key, Callable<? extends V> loader) throws ExecutionException {
        throw new UnsupportedOperationException();
    }

    @Override
    public ImmutableMap<K, V> getAllPresent(Iterable<?> keys) {
        Map<K, V> result = Maps.oO0Oo00O();
        for (Object key : keys) {
            if (!result.containsKey(key)) {
                @SuppressWarnings("unchecked")
                K castKey = (K) key;
                V value = getIfPresent(key);
                if (value != null) {
                    result.put(castKey, value);
                }
            }
        }
        return ImmutableMap.copyOf(result);
    }

    @Override
    public void put(K key, V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for (Map.Entry<? extends K, ? extends V> entry : m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void invalidate(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void invalidateAll(Iterable<?> keys) {
        for (Object key : keys) {
            invalidate(key);
        }
    }

    @Override
    public void invalidateAll() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long size() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheStats stats() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ConcurrentMap<K, V> asMap() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void cleanUp() {
    }

    /**
     * Accumulates statistics during the operation of a {@link Cache2}.
     *
     * 在 {@link Cache2} 的操作中累计统计数据。
     */
    public interface StatsCounter {
        /**
         * Records a cache hit.
         * 记录命中缓存的数量
         *
         * @param count the number of hits to record
         *              需要记录的命中次数
         */
        void recordHits(int count);

        /**
         * Records a cache miss.
         * 记录未命中的次数
         *
         * @param count the number of misses to record
         *              需要记录的未命中次数
         */
        void recordMisses(int count);

        /**
         * Records the successful load of a new entry. This should be called when a cache request results in a cache miss that successfully
         * loaded a new value.
         * 记录成功加载新缓存条目的次数。
         * 当一个缓存请求未命中缓存并成功加载一个新的值的时候，应该调用这个方法。
         *
         * @param loadTime the time the cache spent computing or retrieving the new value
         */
        void recordLoadSuccess(long loadTime);

        /**
         * Records the failed load of a new entry. This should be called when a cache request results in a cache miss that attempted to load
         * a new value but failed.
         * 记录加载新缓存条目失败的次数。
         * 当一个缓存请求未命中缓存并尝试加载一个新的值但是失败的时候，应该调用这个方法。
         */
        void recordLoadException(long loadTime);

        /**
         * Records the eviction of an entry from the cache. This should only be called when an entry is evicted due to the cache's eviction
         * strategy, and not as a result of manual {@linkplain Cache2#invalidate invalidations}.
         * 记录从缓存中移除条目的次数。
         * 只有基于缓存的移除策略导致条目被移除的时候，应该被调用，而不是由于手动调用 {@linkplain Cache2#invalidate invalidations} 导致。
         */
        void recordEviction();

        /**
         * Returns a snapshot of this counter's values. Note that this may be an inconsistent view, as it may be interleaved with update
         * operations.
         * 返回此计数器值的快照。
         * 请注意，这可能是一个不一致的视图，因为它可能与更新操作交错。
         */
        CacheStats snapshot();
    }

    /**
     * A {@link StatsCounter} implementation backed by {@link LongCounter2} counters.
     * <p>
     * 基于 {@link LongCounter2} 计数器的 {@link StatsCounter} 实现
     */
    public static final class ConcurrentStatsCounter implements StatsCounter {
        private final LongCounter2 hitCount = LongAddables.create();
        private final LongCounter2 missCount = LongAddables.create();
        private final LongCounter2 loadSuccessCount = LongAddables.create();
        private final LongCounter2 loadExceptionCount = LongAddables.create();
        private final LongCounter2 totalLoadTime = LongAddables.create();
        private final LongCounter2 evictionCount = LongAddables.create();

        @Override
        public void recordHits(int count) {
            hitCount.add(count);
        }

        @Override
        public void recordMisses(int count) {
            missCount.add(count);
        }

        @Override
        public void recordLoadSuccess(long loadTime) {
            loadSuccessCount.increment();
            totalLoadTime.add(loadTime);
        }

        @Override
        public void recordLoadException(long loadTime) {
            loadExceptionCount.increment();
            totalLoadTime.add(loadTime);
        }

        @Override
        public void recordEviction() {
            evictionCount.increment();
        }

        /**
         * 合并
         *
         * @param other 另一个{@link StatsCounter}
         */
        public void mergeFrom(StatsCounter other) {
            CacheStats otherStats = other.snapshot();
            hitCount.add(otherStats.hitCount());
            missCount.add(otherStats.missCount());
            loadSuccessCount.add(otherStats.loadSuccessCount());
            loadExceptionCount.add(otherStats.loadExceptionCount());
            totalLoadTime.add(otherStats.totalLoadTime());
            evictionCount.add(otherStats.evictionCount());
        }

        @Override
        public CacheStats snapshot() {
            return new CacheStats(hitCount.sum(), missCount.sum(), loadSuccessCount.sum(), loadExceptionCount.sum(), totalLoadTime.sum(), evictionCount.sum());
        }
    }
}
