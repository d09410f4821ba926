/*
 * Keeps loaded ad loaders per ad position id, each id mapped to a sorted ConcurrentSkipListSet,
 * and hands out the first valid one. addToCache turns away loaders that cannot be cached or were
 * already shown, stores the loader returned by toCache, then renumbers the impression order of the
 * whole set. acquireLoader and hasCached first prune expired or shown entries through
 * removeInvalid, then look at the first entry without taking it out. restorePool merges another
 * set into a position's pool, and removeFromCache and clearPool drop entries. Static factories and
 * InstanceHolder supply the shared and per-key cache instances.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存池
 * <pre>
 * 按广告位保存已加载的广告加载器
 * 只读方式获取，将不对池中广告的引用次数进行自增
 * </pre>
 *
 */
public abstract class AdCachePool {
	/**
	 * Public and mutable; every log call in this class writes under this tag.
	 */
	public String logTag = HiddenStrings.decode(""); 
	
    /** 内部广告缓存池 **/
    public final Map<String, ConcurrentSkipListSet<CachedAdLoader>> cache = new ConcurrentHashMap<>();

    /**
     * Empties the set for this id but leaves the key mapped, so getPool afterwards returns an
     * empty set rather than null; a null id is ignored.
     */
    public void clearPool(String adPositionId) {
        if (adPositionId == null) {
            return;
        }
        LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode(""));
        if (cache.containsKey(adPositionId)) {
            final ConcurrentSkipListSet<CachedAdLoader> pool = cache.get(adPositionId);
            // ConcurrentHashMap stores no null values, so get returns null here only if the key
            // was removed between containsKey and get.
            if (pool != null) {
                pool.clear();
                if (SceneAdSdk.isDebug2()) {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + pool.toString());
                }
            }
        }
    }

    /**
     * 判断缓存池中是否存在指定adPositionId的有效广告
     * <pre>判断前会剔除过期或已展示的广告</pre>
     */
    public boolean hasCached(String adPositionId) {
        if (adPositionId == null) {
            return false;
        }
        if (cache.containsKey(adPositionId)) {
            final ConcurrentSkipListSet<CachedAdLoader> pool = cache.get(adPositionId);

            // Pruning happens even for this query, so calling hasCached removes expired or shown
            // entries from the live pool.
            removeInvalid(pool);

            /** 池为空表示不存在缓存广告 **/
            if (pool == null || pool.isEmpty()) {
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 将广告加载器，放入到缓存池中
     *
     * @param adPositionId 广告位
     * @param adLoader     广告加载器
     */
    public void addToCache(String adPositionId, AdLoader adLoader) {
        if (adLoader == null) {
            // addToCache return adLoader == null
            return;
        }
        if (!adLoader.isSupportCache()) {
            // 广告不能被缓存
            if (SceneAdSdk.isDebug2()) {
                LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                        + HiddenStrings.decode("") + adLoader.getPositionId()
                        + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "")
                        + HiddenStrings.decode(""));
            }
            return;
        }

        if (adLoader.isHasTransferShow()) {
            // 表明本对象，已展示过，不需要重复放入缓存池中
            if (SceneAdSdk.isDebug2()) {
                LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                        + HiddenStrings.decode("") + adLoader.getPositionId()
                        + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "")
                        + HiddenStrings.decode(""));
            }
            return;
        }

        final AdWorker targetWorker = adLoader.getTargetWorker();
        if (targetWorker != null) {
            // When either VAdPosId flag is set, the loader is marked with setVADPosIdRequest and
            // the high-ecpm pool check is skipped; that mark is applied only when neither flag is
            // set.
            boolean open = targetWorker.isFillVAdPosIdCacheMode()
                    || targetWorker.isLoadVAdPosIdHostRequest();
            if (open) {
                // 增加标记
                adLoader.setVADPosIdRequest();
            } else if (targetWorker.isFillHighEcpmPoolMode()) {
                adLoader.setHighEcpmPoolCache();
            }
        }

        // The flags above are set on adLoader before this call; from here on the pool stores and
        // the log reports the loader returned by toCache, not adLoader.
        final AdLoader cacheLoader = adLoader.toCache();

        ConcurrentSkipListSet<CachedAdLoader> pool;
        // A new id gets a fresh set mapped at once; if the key vanished between containsKey and
        // get, the fresh set is mapped only by the put further down.
        if (cache.containsKey(adPositionId)) {
            pool = cache.get(adPositionId);
            if (pool == null) {
                pool = new ConcurrentSkipListSet<>();
            }
        } else {
            pool = new ConcurrentSkipListSet<>();
            cache.put(adPositionId, pool);
        }

        // ConcurrentSkipListSet orders entries by CachedAdLoader's comparison and keeps one entry
        // per comparison-equal pair, so an equal entry already present means nothing is added.
        pool.add(CachedAdLoader.create(cacheLoader));

        // Impression orders start at 1 only when the worker is in normal mode and has a succeeded
        // loader, otherwise at 0.
        final boolean build = targetWorker != null
                && targetWorker.isNormalMode()
                && adLoader.getSucceedLoader() != null;
        assignImpressionOrder(pool, build ? 1 : 0);

        if (SceneAdSdk.isDebug2()) {
            // 放入缓存池后展示广告排序状况
            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                    + HiddenStrings.decode("") + cacheLoader.getPositionId()
                    + HiddenStrings.decode("") + (cacheLoader.getTargetWorker() != null ? cacheLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode("")
            );
        }
        // 填充广告
        cache.put(adPositionId, pool);

        // 输出池中信息
        if (SceneAdSdk.isDebug2()) {
            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + pool.toString());
        }
    }

    /**
     * 从缓存池中获取一个广告加载器
     *
     * @param adPositionId 广告位id
     * @return 广告加载器
     */
    public AdLoader acquire(String adPositionId) {
        return acquireLoader(adPositionId, false);
    }

    /**
     * 从缓存池中获取一个广告加载器
     *
     * @param adPositionId 广告位id
     * @param isReadonly   是否是只读的
     * @return 广告加载器
     */
    public AdLoader acquireLoader(String adPositionId, boolean isReadonly) {
        // There is no null check first, and ConcurrentHashMap.containsKey throws
        // NullPointerException on a null key, so callers must pass a non-null id.
        if (!cache.containsKey(adPositionId)) {
            return null;
        }

        ConcurrentSkipListSet<CachedAdLoader> pool = cache.get(adPositionId);
        if (pool == null || pool.isEmpty()) {
            return null;
        }

        // 排除已经失效的广告
        removeInvalid(pool);

        // 如果已经为当前广告位已经清空了缓存池的情况下，再次判断
        if (pool.isEmpty()) {
            return null;
        }

        // After pruning, first() is the lowest entry in the set's ordering, the one handed out.
        CachedAdLoader cachedAdLoader = pool.first();
        AdLoader adLoader = cachedAdLoader.loader;
        // An entry can still turn expired or shown between the prune and this check; each such
        // entry is removed before retrying through acquire, so every retry shrinks the pool and
        // the chain ends with a valid loader or null once the pool is empty.
        if (cachedAdLoader.isExpired()) {
            if (SceneAdSdk.isDebug2()) {
                if (isReadonly) {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode(""));
                } else {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode(""));
                }
            }
            pool.remove(cachedAdLoader);
            // 过期缓存池广告，继续获取下一个
            return acquire(adPositionId);
        } else if (adLoader.isHasTransferShow()) {
            if (SceneAdSdk.isDebug2()) {
                if (isReadonly) {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode(""));
                } else {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode(""));
                }
            }
            pool.remove(cachedAdLoader);
            // 已展示的广告，继续获取下一个
            return acquire(adPositionId);
        } else {
            if (SceneAdSdk.isDebug2()) {
                if (isReadonly) {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode(""));
                } else {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() != null ? adLoader.getTargetWorker().getNormalCacheKey() : "") + HiddenStrings.decode(""));
                }
            }
        }
        if (SceneAdSdk.isDebug2()) {
            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + pool.toString());
        }
        // In both modes the loader stays in the pool; acquiring never removes a valid entry.
        if (!isReadonly) {
            /** 非只读方式获取，将广告对象引用次数自增 **/
            adLoader.addCacheQuoteCount();
        }

        // 池端获取广告ecpm置为-1
        adLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
        return adLoader;
    }

    /**
     * 获取指定广告位的缓存池
     *
     * @param adPositionId 广告位
     * @return 广告缓存池
     */
    public Set<CachedAdLoader> getPool(String adPositionId) {
        if (adPositionId == null) {
            return null;
        }
        // Returns the live set held in the map, not a copy, so a caller that adds or removes
        // entries changes the pool directly; null or unknown ids give null.
        if (!cache.containsKey(adPositionId)) {
            return null;
        }
        return cache.get(adPositionId);
    }

    /**
     * 根据SessionId获取广告
     *
     * @param adPositionId 广告位
     * @param sessionId    SessionId
     * @return 目标广告加载器
     */
    public AdLoader findBySessionId(String adPositionId, String sessionId) {
        // Unlike hasCached and acquireLoader, this scan only skips expired or shown entries and
        // leaves them in the pool; the first match in set order is returned.
        if (sessionId == null) {
            return null;
        }
        if (!cache.containsKey(adPositionId)) {
            return null;
        }
        final ConcurrentSkipListSet<CachedAdLoader> cachedAdLoaders = cache.get(adPositionId);
        if (cachedAdLoaders == null) {
            return null;
        }
        for (CachedAdLoader cachedAdLoader : cachedAdLoaders) {
            if (cachedAdLoader.isExpired()) {
                continue;
            }
            final AdLoader adLoader = cachedAdLoader.loader;
            if (adLoader != null) {
                if (adLoader.isHasTransferShow()) {
                    continue;
                }
                if (sessionId.equals(adLoader.getSessionId())) {
                    return adLoader;
                }
            }
        }
        return null;
    }

    /**
     * 恢复缓存池中广告对象
     *
     * @param adPositionId 广告位
     * @param pool         缓存池
     */
    public void restorePool(String adPositionId, Set<CachedAdLoader> pool) {
        // Merges the given entries into the mapped set for this id, creating and mapping it if
        // absent, then clears the given set, so the caller's set ends empty.
        LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode(""));
        if (pool != null && !pool.isEmpty()) {
            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + pool.toString());

            // 将缓存池合并到指定广告位的缓存池中
            ConcurrentSkipListSet<CachedAdLoader> targetPool = cache.get(adPositionId);
            if (targetPool == null) {
                targetPool = new ConcurrentSkipListSet<>();
                cache.put(adPositionId, targetPool);
            }
            // addAll keeps one entry per comparison-equal pair, so loaders already in the target
            // pool are not doubled.
            targetPool.addAll(pool);

            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + targetPool.toString());

            pool.clear();
            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + pool.toString());
        } else {
            LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode(""));
        }
    }

    /**
     * 转储缓存池
     */
    public String dump() {
        // 展示出所有信息
        final StringBuffer sb = new StringBuffer(HiddenStrings.decode(""));
        // The key view of ConcurrentHashMap is weakly consistent, so ids added or removed during
        // the dump may or may not appear; keys that pass the startsWith check are skipped.
        for (String key : cache.keySet()) {
            if (key.startsWith(HiddenStrings.decode(""))) {
                continue;
            }
            final ConcurrentSkipListSet<CachedAdLoader> pool = cache.get(key);
            if (pool != null) {
                sb.append(key).append(HiddenStrings.decode("")).append(pool.toString()).append("\n").append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Lists only keys that pass its startsWith check, with the same per-key format as dump.
     */
    public String dumpPrefixed() {
        final StringBuffer sb = new StringBuffer(HiddenStrings.decode(""));
        for (String key : cache.keySet()) {
            if (key.startsWith(HiddenStrings.decode(""))) {
                final ConcurrentSkipListSet<CachedAdLoader> pool = cache.get(key);
                if (pool != null) {
                    sb.append(key).append(HiddenStrings.decode("")).append(pool.toString()).append("\n").append("\n");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 从缓存池中删除一个广告加载器
     *
     * @param adLoader 广告加载器
     */
    public void removeFromCache(String adPositionId, AdLoader adLoader) {
        if (adPositionId == null) {
            // removeFromCache return adPositionId == null
            return;
        }
        if (cache.containsKey(adPositionId)) {
            final ConcurrentSkipListSet<CachedAdLoader> pool = cache.get(adPositionId);

            if (pool.isEmpty()) {
                // pool is empty
            } else {
                // A new CachedAdLoader is built around adLoader for the lookup;
                // ConcurrentSkipListSet finds entries by comparison, so this removes whichever
                // entry compares equal to that wrapper.
                final boolean removed = pool.remove(CachedAdLoader.create(adLoader));
                if (removed) {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId
                            + HiddenStrings.decode("") + adLoader.getPositionId()
                            + HiddenStrings.decode("") + (adLoader.getTargetWorker() == null ? "" :
                            adLoader.getTargetWorker().getNormalCacheKey()) + HiddenStrings.decode(""));
                }
                if (SceneAdSdk.isDebug2()) {
                    LogUtils.logi(logTag, HiddenStrings.decode("") + adPositionId + HiddenStrings.decode("") + pool.toString());
                }
            }
        }
    }

    /**
     * 设置广告展示排序
     *
     * @param pool           广告池
     * @param startPosOffset 起始偏移量
     */
    private void assignImpressionOrder(ConcurrentSkipListSet<CachedAdLoader> pool, int startPosOffset) {
        if (pool == null) {
            return;
        }

        // Numbers every entry in set order, including ones added earlier, so each add renumbers
        // the whole pool: with offset 1 and three entries the orders become 1, 2 and 3; with
        // offset 0 they become 0, 1 and 2.
        final Iterator<CachedAdLoader> loaderIterator = pool.iterator();
        int order = startPosOffset;
        while (loaderIterator.hasNext()) {
            final CachedAdLoader cachedAdLoader = loaderIterator.next();
            cachedAdLoader.loader.setImpressionOrder(order++);
        }
    }

    /**
     * 从缓存池中剔除过期或已展示的广告
     *
     * @param oldPool 旧的缓存池
     */
    public void removeInvalid(ConcurrentSkipListSet<CachedAdLoader> oldPool) {
        if (oldPool == null) {
            return;
        }

        // The iterator of ConcurrentSkipListSet supports remove and does not throw on concurrent
        // changes, so entries can be dropped while other threads use the pool.
        Iterator<CachedAdLoader> loaderIterator = oldPool.iterator();
        while (loaderIterator.hasNext()) {
            CachedAdLoader cachedAdLoader = loaderIterator.next();
            if (cachedAdLoader.isExpired()) {
                loaderIterator.remove();
            } else if (cachedAdLoader.loader.isHasTransferShow()) {
                loaderIterator.remove();
            }
        }
    }

    /**
     * Keeps the base log tag unchanged.
     */
    public AdCachePool() {
    }

    /**
     * Appends the cache key so log lines from separate pools can be told apart.
     */
    public AdCachePool(String cacheKey) {
        this.logTag = this.logTag + HiddenStrings.decode("") + cacheKey;
    }

    /** 获取实例化对象 **/

    public static PositionAdLoaderCache getPositionCache() {
        // getPositionCache, getSharedCache and getRequestCache each return one instance held by
        // InstanceHolder, the same object on every call.
        return InstanceHolder.getPositionCache();
    }

    public static AdLoaderManager getSharedCache() {
        return InstanceHolder.getSharedCache();
    }

    public static PositionAdLoaderCache newPositionCache(String cacheKey) {
        // Each call builds a new, separate instance with a prefixed key instead of returning the
        // shared position cache.
        return new AdLoaderCacheManager(HiddenStrings.decode("") + cacheKey);
    }

    public static RequestAdLoaderCache newRequestCache(String tag) {
        // Builds a new request cache for the tag on every call, separate from the one
        // getRequestCache returns.
        return new RequestAdCachePool(tag);
    }

    public static RequestAdLoaderCache getRequestCache() {
        return InstanceHolder.getRequestCache();
    }

    /**
     * Java initializes these static finals once, when the holder class is first used, and class
     * initialization is thread-safe, so all callers share the same three objects.
     */
    public static class InstanceHolder {

        private static final PositionAdLoaderCache positionCache = new AdLoaderCacheManager();

        private static final RequestAdLoaderCache requestCache = new RequestAdCachePool();

        private static final AdLoaderManager sharedCache = new AdLoaderCache();

        /**
         * Private so the holder is never instantiated.
         */
        private InstanceHolder() {
        }

        public static PositionAdLoaderCache getPositionCache() {
            return positionCache;
        }

        public static RequestAdLoaderCache getRequestCache() {
            return requestCache;
        }

        public static AdLoaderManager getSharedCache() {
            return sharedCache;
        }
    }
}
