/*
 * Keeps one process-wide registry from ad source type keys to AdSource objects, built from the
 * SceneAdParams passed to the first init call. The constructor runs initSources, which registers
 * each platform whose credentials are all non-empty, records in loadedKeys the keys whose logic
 * code was loaded, and reports the registered keys to statistics. For non-nature users it also
 * initializes the preload sources. Later, loadSourcesFromConfig adds sources from the local ID
 * config, and setConfiguredSources re-checks a caller-given key list. init must run before
 * getInstance, which throws otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.loader.AdComponentLoaderFactory;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.services.ITuiaAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    /**
     * Set only by init; getInstance throws while it is still null.
     */
    private static AdSourceManager instance;
    /**
     * Keys that initReadySources initializes; it holds one entry.
     */
    private final String[] preloadKeys = {StringDecoder.decode("")};
    /**
     * Keyed by source type. It can also hold PlaceholderAdSource entries for types the factory
     * could not create, so a non-null lookup does not mean the source is usable.
     */
    private Map<String, AdSource> adSources;
    private List<String> sourceKeys;
    /**
     * Set after the first pass of initReadySources and never reset, so later calls return at once.
     */
    private boolean initialized = false;
    private SceneAdParams params;
    /**
     * Keys are stored upper-cased, which is how loadSourcesFromConfig compares config keys against
     * it.
     */
    private Set<String> loadedKeys;//已经加载过逻辑代码

    private AdSourceManager(SceneAdParams params) {
        this.params = params;
        loadedKeys = new HashSet<>();
        initSources();
    }

    /**
     * Adds the key to the statistics list only when tryAddSource created a real, non-placeholder
     * source.
     */
    private void addIfValid(List<String> list, String key, String... values) {
        if (tryAddSource(key, values)) {
            list.add(key);
        }
    }

    /**
     * Stores the result even when it is a placeholder, replacing any earlier entry for that type.
     * It returns false for a placeholder so callers can tell a failed creation apart.
     */
    private boolean registerSource(String sourceType) {
        AdSource adSource = createAdSource(sourceType);
        adSources.put(sourceType, adSource);
        return !(adSource instanceof PlaceholderAdSource);
    }

    /**
     * Compares versions only in debug mode and throws a RuntimeException when the installed SDK is
     * older, for example current code 100 against a minimum of 120. It skips the check when no
     * current version is found, and otherwise returns true.
     */
    private boolean checkSdkVersion(String sourceType) {
        if (SceneAdSdk.isDebug2()) {
            //校验版本
            VersionChecker.VersionInfo currentVer = VersionChecker.getCurrentVersion(sourceType);
            VersionChecker.VersionInfo latestVer = VersionChecker.getMinVersion(sourceType);
            if (currentVer != null && currentVer.getVersionCode() < latestVer.getVersionCode()) {
                throw new RuntimeException(StringDecoder.decode("") + sourceType + StringDecoder.decode("") + latestVer.getName());
            }
        }
        return true;
    }

    /**
     * 初始化广告源
     */
    private void instantiateSource(String logicAdSourceType, Class<? extends AdSource> classType){
        // Creates the source by reflection and skips it, after printing the trace, if construction
        // fails. The map key is the source's own getSourceType, while loadedKeys gets the
        // upper-cased logic key.
        AdSource adSource = null;
        try {
            adSource = classType.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(adSource != null){
            adSources.put(adSource.getSourceType(), adSource);
            loadedKeys.add(logicAdSourceType.toUpperCase());
        }
    }

    /**
     * Returns false without params. With inner attribution it asks AttributionManager. Otherwise
     * it treats every user as non-nature unless forceNatureUser is set.
     */
    private boolean isNotNatureUser(){
        if(SceneAdSdk.getAdParams() == null){
            return false;
        }

        if(SceneAdSdk.getAdParams().isEnableInnerAttribution()){
            return !AttributionManager.getInstance().isNature();
        }

        return !SceneAdSdk.getAdParams().isForceNatureUser();
    }

    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * 客户端自己设置的广告平台，需要验证有效性
     */
    private void validateConfiguredSources() {
        // A null or empty list leaves the registry unchanged.
        if (sourceKeys == null || sourceKeys.size() <= 0) {
            return;
        }

        for (String sourceType : sourceKeys) {
            LogUtils.logi(TAG, StringDecoder.decode("") + sourceType);
            AdSource source = getAdSource(sourceType);
            // Re-registers only when the type is missing or held by a placeholder or fallback
            // source. A real source already present is only logged.
            if ((source == null || source instanceof PlaceholderAdSource || source instanceof FallbackAdSource)) {
                // Credentials come first from params, then from the local config looked up by the
                // upper-cased key.
                List<String> list = params.getKeysByAdSource(sourceType);
                if (list == null || list.size() == 0) {
                    //参数中没有，使用本地配置
                    AdSourceIDConfig config = AdSourceConfigManager.getInstance().getAdSourceConfigs().get(sourceType.toUpperCase());
                    list = config != null ? config.toList() : null;
                }

                //校验AppKey或AppId是否填写
                if (list != null && list.size() > 0) {
                    // registerSource overwrites the existing placeholder or fallback entry even
                    // when the new result is again a placeholder.
                    if (registerSource(sourceType)) {
                        //注册成功
                        loadedKeys.add(sourceType.toUpperCase());
                        LogUtils.logi(TAG, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
                    } else {
                        //初始化失败
                        LogUtils.logw(TAG, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.loge(TAG, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
                }
            } else {
                //已存在有效的广告源
                if (TextUtils.isEmpty(sourceType)) {
                    LogUtils.loge(TAG, StringDecoder.decode(""));
                } else {
                    LogUtils.logw(TAG, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
                }
            }
        }
    }

    /**
     * A null or empty array counts as not empty, so a call with no credentials passes. For example
     * ("a", "") gives true, and () gives false.
     */
    private boolean anyEmpty(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    private void createSourceByName(String factoryKey, String... appId) {
        // Keys absent from sourceClasses are rejected with IllegalArgumentException before any
        // credential check.
        Class<? extends AdSource> classType = sourceClasses.get(factoryKey);
        if (classType == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (!anyEmpty(appId)) {
            AdSource adSource = null;
            try {
                adSource = classType.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logw(null, classType.getSimpleName() + StringDecoder.decode(""));
            }
            if(adSource != null){
                // Registered under the instance's getSourceType, which need not equal factoryKey.
                adSources.put(adSource.getSourceType(), adSource);
                loadedKeys.add(factoryKey.toUpperCase());
                LogUtils.logi(null, StringDecoder.decode("") + adSource.getClass().getSimpleName());
            }
        } else {
            LogUtils.logw(null, StringDecoder.decode("") + classType.getSimpleName() + StringDecoder.decode(""));
        }
    }

    /**
     * Double-checked creation. Later calls return the existing instance and ignore their params
     * argument.
     */
    public static AdSourceManager init(SceneAdParams params) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(params);
                }
            }
        }
        return instance;
    }

    private boolean tryAddSource(String sourceKey, String... appId) {
        if (!anyEmpty(appId)) {
            // The return value reflects only registration. In debug mode checkSdkVersion may throw
            // instead of returning.
            boolean e = registerSource(sourceKey);
            if (e && checkSdkVersion(sourceKey)) {
                //尝试验证其SDK版本
                loadedKeys.add(sourceKey.toUpperCase());
            }
            return e;
        }
        return false;
    }

    /**
     * Rebuilds the registry from scratch by clearing any existing map.
     */
    private void initSources() {
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }

        //默认初始化淘片代码
        try{
            // Exceptions from the Tuia module service are swallowed so the remaining platforms
            // still register.
            if(!TextUtils.isEmpty(params.getTuiaAppKey())) {
                Object adSource = ModuleService.getService(ITuiaAdService.class).generateTuiaFoxAdSource();
                if(adSource instanceof AdSource) {
                    adSources.put(((AdSource) adSource).getSourceType(), (AdSource) adSource);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Collects only keys that produced real sources; it is passed to StatisticsManager below.
        List<String> componentList = new ArrayList<>();
        addIfValid(componentList, StringDecoder.decode(""), params.getGdtAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getCsjAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getCsjMediationAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getMobvistaAppId(), params.getMobvistaAppKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getTongWanAppKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getAdTalkAppKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getKuaiShouAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getSigmobAppId(), params.getSigmobAppKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getPlbAppKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getVloveplayerAppId(), params.getVloveplayerApiKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getHongYiAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getMercuryMediaId(), params.getMercuryMediaKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getOneWayAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getTuiaAppKey());
        addIfValid(componentList, StringDecoder.decode(""), params.getBaiduAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getWangMaiAppKey(), params.getWangMaiApptoken());
        addIfValid(componentList, StringDecoder.decode(""), params.getKleinAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getMustangAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getInmobiAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getBingomobiAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getIqiyiAppId());
        // Here the credential passed to the check is a decoded constant, not a value from params.
        addIfValid(componentList, StringDecoder.decode(""), StringDecoder.decode(""));
        addIfValid(componentList, StringDecoder.decode(""), params.getUmAppKey(), params.getUmAppSecret());
        // Registers MobTechAdSource directly by reflection, with no credential check and without
        // adding to componentList.
        instantiateSource(StringDecoder.decode(""), MobTechAdSource.class);
        addIfValid(componentList, StringDecoder.decode(""), params.getMobTechAppKey(), params.getMobTechAppSecret());
        addIfValid(componentList, StringDecoder.decode(""), params.getOppoAppId());
        addIfValid(componentList, StringDecoder.decode(""), params.getVivoAppId());
        addIfValid(componentList, StringDecoder.decode(""), StringDecoder.decode(""));
        addIfValid(componentList, StringDecoder.decode(""), StringDecoder.decode(""));
        StatisticsManager.getIns(SceneAdSdk.getSafeApplication())
                .doAdComponentContainStatistics(componentList);

        //广告源初始化，在非自然量用户情况下
        if (isNotNatureUser()) {
            initReadySources();
        }
    }

    /**
     * 根据广告源类型创建AdSource，用于处理
     */
    public AdSource createAdSource(String sourceType) {
        // Never returns null: a factory miss is logged and replaced with a PlaceholderAdSource for
        // that type.
        AdSource resultSource = AdComponentLoaderFactory.tryCreateAdSource(sourceType);
        if (null != resultSource) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + sourceType);
        }else {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + sourceType + StringDecoder.decode("") + sourceType
                    + StringDecoder.decode("") + sourceType
                    + StringDecoder.decode(""));
            resultSource = new PlaceholderAdSource(sourceType);
        }
        return resultSource;
    }

    public AdSource getAdSource(String sourceType) {
        return adSources.get(sourceType);
    }

    /**
     * Initializes each preload source that exists and is not ready. It locks on the key string and
     * checks isReady again inside the lock, so two concurrent callers do not both call init.
     */
    public void initReadySources() {
        if (initialized) {
            return;
        }

        for (String sourceType : preloadKeys) {
            AdSource source = getAdSource(sourceType);
            if (source != null && !source.isReady()) {
                //防止重复初始化，这里的锁需要注意
                synchronized (sourceType) {
                    if (!source.isReady()) {
                        source.init(SceneAdSdk.getSafeApplication(), SceneAdSdk.getAdParams());
                    }
                }
            }
        }

        initialized = true;
    }

    /**
     * 加载配置中尚未加载的广告源
     */
    public void loadSourcesFromConfig() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getAdSourceConfigs();
        for (String key : configs.keySet()) {
            AdSourceIDConfig config = configs.get(key);
            // Skips keys already loaded and keys mapped to a null config.
            if (!loadedKeys.contains(key) && config != null) {
                //从集团配置加载，未添加的才加入初始化逻辑
                List<String> params = new ArrayList<>();
                // Keeps appId, appKey and appSecret in that order and drops empty ones. For
                // example "x", "", "z" gives ["x", "z"]. If all three are empty, the array is
                // empty and anyEmpty passes it, so creation is still attempted.
                if (!TextUtils.isEmpty(config.appId)) {
                    params.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    params.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    params.add(config.appSecret);
                }

                String[] values = params.toArray(new String[0]);
                if (SceneAdSdk.isDebug2()) {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + key + " " + config.toString());
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + key + " " + Arrays.toString(values));
                }

                // Keys with a registered class go through reflective creation. Any other key goes
                // through the component loader factory.
                if (sourceClasses.containsKey(key)) {
                    //使用已经存在的源加载器
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    createSourceByName(key, values);
                } else {
                    LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    tryAddSource(key, values);
                }
            } else {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode(""));
            }
        }
    }

    /**
     * 获取所有广告源，所有源都被加入管理器中
     */
    public List<AdSource> getAllAdSources() {
        // Returns a snapshot copy that includes placeholder entries. Changes to the list do not
        // affect the registry.
        return new ArrayList<>(adSources.values());
    }

    /**
     * The list must be non-null because it is logged before validation. Validation runs at once
     * against the current registry.
     */
    public void setConfiguredSources(List<String> sourceKeys){
        this.sourceKeys = sourceKeys;
        LogUtils.logw(null, StringDecoder.decode("") + Arrays.toString(this.sourceKeys.toArray()));
        //自定义设置，需要验证有效性
        validateConfiguredSources();
    }

    /**
     * 设置个性化广告投放状态
     *
     * @param enable True 表示开启个性化广告，false表示关闭个性化广告
     */
    public void setPersonalizedAd(boolean enable) {
        if (adSources == null) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }
        // Applies the flag to every registered source, placeholders included.
        for (AdSource adSource : adSources.values()) {
            adSource.personalEnable(enable);
        }
    }

    private static final String TAG = StringDecoder.decode("");
    /**
     * Maps a config key to an AdSource class for createSourceByName. loadSourcesFromConfig checks
     * it to choose between reflection and the loader factory.
     */
    private static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();

}
