package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理接口
 */
public interface AdLoaderManager extends LoaderRegistry {

    String NAME = StringDecoder.decode("");

    /**
     * 是否已经加载广告
     *
     * @param sceneName 场景名称
     * @param adType    广告类型
     */
    boolean isAdLoaded(String sceneName, String adType);

    /**
     * 移除广告
     *
     * @param sceneNameOrAdPosId 场景名或广告位id
     */
    void removeAd(String sceneNameOrAdPosId);

    /**
     * 移除广告加载器
     *
     * @param sceneNameOrAdPosId 场景名或广告位id
     * @param adLoader           广告加载器
     */
    void removeLoader(String sceneNameOrAdPosId, AdLoader adLoader);

    /**
     * 添加广告加载器
     *
     * @param sceneNameOrAdPosId 场景名或广告位id
     * @param adLoader           广告加载器
     */
    void putLoader2(String sceneNameOrAdPosId, AdLoader adLoader);

    /**
     * 获取广告加载器
     *
     * @param adPosId 广告位id
     * @return 广告加载器
     */
    AdLoader getLoader(String adPosId);

    /**
     * 判断是否已有广告
     *
     * @param sceneNameOrAdPosId 场景名或广告位id
     */
    boolean hasAd(String sceneNameOrAdPosId);

    /**
     * 查找广告加载器
     *
     * @return 广告加载器
     */
    AdLoader findLoader(String prefix);
}
