package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 广告加载器的容器
 *
 */
public interface  LoaderRegistry {

    /**
     * 放广告加载器
     *
     * @param positionId 广告位Id
     * @param loader 广告的加载器
     */
    void putLoader(String positionId, AdLoader loader);

    /**
     * 获取缓存的广告加载器
     *
     * @param category  广告类别
     * @param positionId 广告的位置
     * @return 广告的加载器
     */
    AdLoader getLoader(String category, String positionId);

    /**
     * @param category 广告类别
     * @return 拿缓存的所有广告加载器
     */
    Set<CachedAdLoader> getLoaders(String category);

    /**
     * @param key 对应的key
     * @param registry 新的广告的容器
     */
    void addChildRegistry(String key, LoaderRegistry registry);

}
