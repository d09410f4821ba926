/*
 * Keeps pools of ad loaders on top of AdCachePool, keyed by a prefix from StringDecoder.decode
 * plus the ad id. Most methods build that key and pass it to an inherited pool call. New loaders
 * go through putLoader to putLoader2, which sets each one to share-pool mode before storing it.
 * isAdLoaded works on its own: it keys by policy id, drops invalid entries and then scans the
 * target workers.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 提供获取广告加载器的功能,独立缓存
 *
 */
public final class AdLoaderCache extends AdCachePool implements AdLoaderManager {

    /**
     * The default constructor adds a decoded suffix to the inherited logTag. The tagged
     * constructor leaves the tag to the superclass.
     */
    public AdLoaderCache() {
        super();
        logTag += StringDecoder.decode("");
    }

    public AdLoaderCache(String tag) {
        super(tag);
    }

    @Override
    public boolean isAdLoaded(String adId, String policyId) {
        // Null is rejected first, because concatenation would otherwise build a key that ends in
        // the text null.
        if (policyId == null) {
            return false;
        }
        String key = StringDecoder.decode("") + policyId;
        if (cache.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdLoader> loaderCurrent = cache.get(key);
            // 移除失效的ad
            removeInvalid(loaderCurrent);

            if (SceneAdSdk.isDebug2()) {
                LogUtils.logi(logTag, StringDecoder.decode("") + key + StringDecoder.decode("") + loaderCurrent.toString());
            }

            // This is a match when any remaining loader's target worker has a normal cache key
            // equal to adId. Loaders that have no worker yet are skipped.
            for (CachedAdLoader adLoader : loaderCurrent) {
                AdWorker worker = adLoader.loader.getTargetWorker();
                if (worker != null && worker.getNormalCacheKey().equals(adId)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void removeAd(String adId) {
        clearPool(StringDecoder.decode("") + adId);
    }

    @Override
    public void putLoader2(String adId, AdLoader loader) {
        // Because the flag is set before insertion, no unflagged loader ever sits in the pool.
        loader.setAdCodeSharePoolCache();
        addToCache(StringDecoder.decode("") + adId, loader);
    }

    @Override
    public AdLoader getLoader(String adId, String policyId) {
        return findBySessionId(StringDecoder.decode("") + adId, policyId);
    }

    @Override
    public void removeLoader(String adId, AdLoader adLoader) {
        removeFromCache(StringDecoder.decode("") + adId, adLoader);
    }

    @Override
    public AdLoader getLoader(String adId) {
        return acquireLoader(StringDecoder.decode("") + adId, true);
    }

    @Override
    public Set<CachedAdLoader> getLoaders(String adId) {
        return getPool(StringDecoder.decode("") + adId);
    }

    @Override
    public void putLoader(String adId, AdLoader loader) {
        putLoader2(adId, loader);
    }

    @Override
    public AdLoader findLoader(String mAd) {
        return acquire(StringDecoder.decode("") + mAd);
    }

    @Override
    public boolean hasAd(String mAd) {
        return hasCached(StringDecoder.decode("") + mAd);
    }

    @Override
    public void addChildRegistry(String mAdId, LoaderRegistry mRegistry) {
        // The registry is queried with the raw id. Its loaders are copied into the pool under the
        // prefixed key.
        restorePool(StringDecoder.decode("") + mAdId, mRegistry.getLoaders(mAdId));
    }
}
