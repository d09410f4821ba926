/*
 * Keeps the ad source ID configurations read from SceneCacheStore in a lazily created singleton,
 * keyed by ad source type. loadConfigs creates the instance if needed and replaces its whole map.
 * initialize or loadConfigs must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源id配置管理
 */
public class AdSourceConfigManager {

    public static final String TAG = StringDecoder.decode("");
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();


    private static AdSourceConfigManager instance;

    private AdSourceConfigManager() {

    }

    public static void initialize() {
        loadConfigs(null);
    }

    /**
     * Clears the current map and then reloads it from the store, so callers end up with fresh
     * store contents rather than an empty map.
     */
    public static void clear() {
        if (instance != null) {
            instance.adSourceConfigs.clear();
        }

        initialize();
    }

    /**
     * 加载广告源id配置信息
     *
     * @param data 未使用
     */
    @Deprecated
    public static void loadConfigs(Context data) {
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }

        // The map is replaced, not merged, so entries missing from the store disappear.
        instance.adSourceConfigs = SceneCacheStore.getAdSourceIdConfigs();

        LogUtils.logd(TAG, StringDecoder.decode("") + instance.adSourceConfigs.toString());
    }


    public static AdSourceConfigManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * 获取广告源id配置集合
     *
     * @return 配置集合
     */
    public Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        // A null map is reported as a new empty map. Otherwise the field itself is returned, so
        // changes a caller makes to it change the stored configs.
        if (adSourceConfigs == null) {
            return new HashMap<>();
        }
        return adSourceConfigs;
    }

    /**
     * 获取指定广告源的配置，
     * 如果未配置此广告源配置直接返回null
     *
     * @param type 广告源类型
     * @return 配置信息
     */
    public AdSourceIDConfig getAdSourceConfig(String type) {
        if (adSourceConfigs == null) {
            return null;
        }
        if (adSourceConfigs.containsKey(type)) {
            return adSourceConfigs.get(type);
        }
        return null;
    }
}
