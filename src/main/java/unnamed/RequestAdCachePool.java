/*
 * Final adapter that puts the request-code loader cache on top of AdCachePool. Each interface
 * method forwards to one base operation, so keys, storage and lookup rules all come from the base
 * class.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 按请求码存放广告加载器的缓存池
 */
public final class RequestAdCachePool extends AdCachePool implements RequestAdLoaderCache {

    public RequestAdCachePool() {
        super();
    }

    public RequestAdCachePool(String tag) {
        super(tag);
    }

    @Override
    public void putAdLoader(String requestCode, AdLoader adLoader) {
        addToCache(requestCode, adLoader);
    }

    @Override
    public void setAdLoaderIfAbsent(String requestCode, AdLoader adLoader) {
        // Check then add, so an entry already present for the code is kept and the new loader is
        // dropped.
        if (!hasCached(requestCode)) {
            addToCache(requestCode, adLoader);
        }
    }

    @Override
    public AdLoader takeAdLoader(String requestCode) {
        // takeAdLoader and getAdLoader go through different base calls, acquire and acquireLoader
        // with true, and behave as the base class defines each of them.
        return acquire(requestCode);
    }

    @Override
    public AdLoader getAdLoader(String requestCode) {
        return acquireLoader(requestCode, true);
    }

    @Override
    public boolean hasAdLoader(String requestCode) {
        return hasCached(requestCode);
    }

    @Override
    public void removeAdLoader(String requestCode) {
        clearPool(requestCode);
    }

    @Override
    public void putLoader(String positionId, AdLoader loader) {
        // Uses the same storage as putAdLoader, so position ids and request codes share one key
        // space.
        addToCache(positionId, loader);
    }

    @Override
    public AdLoader getLoader(String category, String positionId) {
        return findBySessionId(category, positionId);
    }

    @Override
    public Set<CachedAdLoader> getLoaders(String category) {
        return getPool(category);
    }

    @Override
    public void addChildRegistry(String key, LoaderRegistry registry) {
        // Copies the other registry's loaders for that key into this pool under the same key.
        restorePool(key, registry.getLoaders(key));
    }
}
