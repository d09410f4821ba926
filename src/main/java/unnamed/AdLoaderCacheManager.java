/*
 * Adapts a position-keyed loader cache interface onto the pool inherited from AdCachePool. Each
 * lookup, store, removal and clear adds the same decoded prefix to the position id or key before
 * it calls the matching pool method.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 加载缓存池
 */
public final class AdLoaderCacheManager
  extends AdCachePool
  implements PositionAdLoaderCache {

  public AdLoaderCacheManager(String logTag) {
    super(logTag);
  }

  public AdLoaderCacheManager() {
    super();
    // The no-argument constructor adds a decoded suffix to the inherited logTag; the other
    // constructor passes its tag through unchanged.
    logTag += StringDecoder.decode("");
  }

  @Override
  public AdLoader getLoader(String positionId) {
    return acquire(StringDecoder.decode("") + positionId);
  }

  @Override
  public AdLoader getLoader(String positionId, String sessionId) {
    return findBySessionId(StringDecoder.decode("") + positionId, sessionId);
  }

  @Override
  public boolean hasLoader(String positionId) {
    return hasCached(StringDecoder.decode("") + positionId);
  }

  @Override
  public AdLoader peekLoader(String positionId) {
    return acquireLoader(StringDecoder.decode("") + positionId, true);
  }

  @Override
  public Set<CachedAdLoader> getLoaders(String key) {
    return getPool(StringDecoder.decode("") + key);
  }

  @Override
  public void putLoader(String key, AdLoader cacheLoader) {
    // Sends the plain store path through putLoader3, so every stored loader is flagged the same
    // way.
    putLoader3(key, cacheLoader);
  }

  @Override
  public void putLoader3(String key, AdLoader cacheLoader) {
    // The loader is flagged as a high-ECPM pool entry before it is added, so a cached loader
    // always carries the flag.
    cacheLoader.setHighEcpmPoolCache();
    addToCache(StringDecoder.decode("") + key, cacheLoader);
  }

  @Override
  public void removeLoader(String key, AdLoader cacheLoader) {
    removeFromCache(StringDecoder.decode("") + key, cacheLoader);
  }

  @Override
  public void clearLoader(String positionId) {
    clearPool(StringDecoder.decode("") + positionId);
  }

  @Override
  public void addChildRegistry(String pid, LoaderRegistry childLoaderRegistry) {
    // The child registry is asked with the raw pid, while the restored pool is stored under the
    // prefixed key.
    restorePool(StringDecoder.decode("") + pid, childLoaderRegistry.getLoaders(pid));
  }

}
