/*
 * Keeps the SDK's ad configuration as a single shared instance: product-to-position mappings, show
 * limits, strategy configs by id, win and loss prices, bid type, and a remote allow-list with a
 * sampling rate. init() seeds the mappings from a cache or a bundled asset, then asks the server
 * for position overrides three seconds later. refreshConfigs() fetches the global and remote
 * configs, falling back to cached copies on failure. getShowLimitConfig and shouldShow call
 * refreshConfigs again once lastFetchTime is more than 12 hours old. The two mapping tables are
 * guarded by one read-write lock, and non-empty server overrides take precedence over the base
 * table in lookups.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager {

    /**
     * Guards positionOverrides and productPositionMap; clearConfig also resets the other fetched
     * state while holding the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Mappings pushed by the server in requestAdPositions; once non-empty, lookups use this map
     * alone and ignore productPositionMap.
     */
    private final Map<String, String> positionOverrides = new HashMap<>();
    /**
     * Base product-to-position table, filled from the cached map or the bundled asset and emptied
     * once server overrides arrive.
     */
    private final Map<String, String> productPositionMap = new HashMap<>();
    private GlobalConfigBean.ShowLimitConfig showLimitConfig;
    /**
     * Strategy configs keyed by their ooO0OO0 value; getConfigById falls back to a default for ids
     * not present.
     */
    private final Map<Integer, GlobalConfigBean.StrategyConfig> configsById = new HashMap<>();
    private BigDecimal winPrice;
    private BigDecimal lossPrice;
    private Integer bidType;
    /**
     * -1 means never fetched, so no staleness check runs; 0 is set after a failed fetch; otherwise
     * it holds the elapsedRealtime of the last successful fetch.
     */
    private long lastFetchTime = -1L;
    private String projectId;
    /**
     * Keys that shouldShow always lets through without sampling; applyRemoteConfig can set this to
     * null when the config carries none.
     */
    public List<String> allowedKeys;
    /**
     * Percentage threshold compared against a random draw in shouldShow; 100 is the default when
     * no remote value is set.
     */
    public int sampleRate = 100;

    /**
     * Static accessors let the anonymous listeners in requestAdPositions and refreshConfigs reach
     * private state through one explicit path.
     */
    public static ReadWriteLock getLock(AdConfigManager manager) {
        return manager.lock;
    }

    /**
     * Reads the win rate straight from the cached remote config, unlike getWinPrice, and returns
     * null when there is no cached config or it has no switches.
     */
    public static Double getCachedWinPrice() {
        ConfigBean dq = SceneCacheStore.getDqConfig();
        if (dq == null || dq.switches == null) return null;
        return dq.switches.winRate;
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE only when this class first initialises, which
     * happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() {}

        public static AdConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Fallback loader that initPositionMap runs on a background thread when no cached map exists;
     * it parses the bundled asset as a JSON array of mappings.
     */
    private void loadProductPositionsFromAssets() {
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (json == null) {
            return;
        }

        List<AdProdID2PosAdIDBean> list = null;
        try {
            // A parse failure is only printed, which leaves list null, so the map stays untouched.
            list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null) {
            try {
                // The write lock is needed because this runs off the calling thread while
                // resolvePositionId may read the same map.
                lock.writeLock().lock();
                for (int i = 0; i < list.size(); i++) {
                    AdProdID2PosAdIDBean item = list.get(i);
                    // If a productID appears twice, the later entry overwrites the earlier one.
                    productPositionMap.put(item.productID, item.positionId);
                }
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * A null config resets to an empty allow-list and 100 percent sampling; a present config with
     * a null sampleRate also falls back to 100.
     */
    private void applyRemoteConfig(ConfigBean config) {
        if (config != null) {
            this.allowedKeys = config.allowedKeys;
            Integer rate = config.sampleRate;
            this.sampleRate = (rate != null) ? rate.intValue() : 100;
        } else {
            this.allowedKeys = new ArrayList<>();
            this.sampleRate = 100;
        }
    }

    /**
     * Leaves bidType unchanged when no ad source config is found, so getAdSourceBidType retries
     * the lookup on its next call.
     */
    private void loadBidType() {
        AdSourceIDConfig adSourceConfig = AdSourceConfigManager.getInstance().getAdSourceConfig(StringDecoder.decode(""));
        if (adSourceConfig != null) {
            this.bidType = adSourceConfig.bidType;
        }
    }

    /**
     * Reusing a non-empty cached map skips the asset entirely; the asset load runs asynchronously,
     * so lookups right after init can miss mappings.
     */
    private void initPositionMap() {
        Map<String, String> cached = SceneCacheStore.getStringMap();
        if (cached != null && !cached.isEmpty()) {
            productPositionMap.putAll(cached);
            return;
        }

        CommonCachedExecutors.runInThread(this::loadProductPositionsFromAssets);
    }

    /**
     * Returns false when there is no cached remote config or it has no switches.
     */
    public static boolean isRemoteSwitchEnabled() {
        ConfigBean config = SceneCacheStore.getDqConfig();
        if (config == null || config.switches == null) return false;
        return config.switches.remoteSwitchEnabled;
    }

    public static Map getProductPositionMap(AdConfigManager manager) {
        return manager.productPositionMap;
    }

    /**
     * A null config is ignored, keeping all previous values.
     */
    private void applyGlobalConfig(GlobalConfigBean globalConfig) {
        if (globalConfig == null) return;

        this.showLimitConfig = globalConfig.adShowLimitConfig;
        try {
            // A parse failure is swallowed; if only lossPrice fails, winPrice is already updated
            // and lossPrice keeps its previous value.
            this.winPrice = new BigDecimal(globalConfig.winPrice);
            this.lossPrice = new BigDecimal(globalConfig.lossPrice);
        } catch (Exception e) {
        }

        String appSourceConfig = globalConfig.appSourceConfig;
        this.projectId = globalConfig.projectId;

        // A non-empty ad source config is persisted, the cached source config is dropped, and then
        // sources and bid type are rebuilt from it; failures during the rebuild are swallowed.
        if (!TextUtils.isEmpty(appSourceConfig)) {
            SceneCacheStore.saveEncodedAdSourceJson(appSourceConfig);
            AdSourceConfigManager.clear();

            try {
                AdSourceManager.getInstance().loadSourcesFromConfig();
                loadBidType();
            } catch (Exception e) {
            }
        }

        List<GlobalConfigBean.StrategyConfig> configs = globalConfig.configs;
        if (configs != null && !configs.isEmpty()) {
            // Entries replace existing ones with the same id, but ids absent from this response
            // are kept because the map is not cleared here.
            for (GlobalConfigBean.StrategyConfig item : globalConfig.configs) {
                configsById.put(item.ooO0OO0, item);
            }
        }
    }

    /**
     * Returns the assigned value so callers can use it inline.
     */
    public static long setLastFetchTime(AdConfigManager manager, long time) {
        return manager.lastFetchTime = time;
    }

    public static Map getPositionOverrides(AdConfigManager manager) {
        return manager.positionOverrides;
    }

    public static void applyGlobalConfigTo(AdConfigManager manager, GlobalConfigBean globalConfig) {
        manager.applyGlobalConfig(globalConfig);
    }

    public static void applyRemoteConfigTo(AdConfigManager manager, ConfigBean config) {
        manager.applyRemoteConfig(config);
    }

    public static AdConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private AdConfigManager() {
    }

    /**
     * The order matters: the ad source config is initialised before mappings and eCPM refresh, and
     * the server request for positions runs last.
     */
    public void init() {
        AdSourceConfigManager.initialize();
        initPositionMap();
        EcpmEstimator.getInstance().refreshConfig();

        AdConfigManager manager = this;
        // The 3000 ms delay defers the network request, and it is posted to the UI thread.
        ThreadUtils.runInUIThreadDelayed(() -> manager.requestAdPositions(), 3000L);
    }

    /**
     * The refresh is asynchronous, so this call still returns the current value; a refreshed value
     * is only seen by later calls.
     */
    public GlobalConfigBean.ShowLimitConfig getShowLimitConfig() {
        if (this.lastFetchTime >= 0L) {
            long elapsed = SystemClock.elapsedRealtime() - this.lastFetchTime;
            // 43200000 ms is 12 hours. After a failed fetch lastFetchTime is 0, so elapsed equals
            // time since boot, and any call more than 12 hours after boot triggers a refresh.
            if (elapsed > 43200000L) {
                refreshConfigs();
            }
        }

        return showLimitConfig;
    }

    /** 归因结果变化后清掉已拉取的广告配置，下次按新身份重新拉取 */
    public void clearConfig() {
        lock.writeLock().lock();
        try {
            positionOverrides.clear();
            configsById.clear();
            showLimitConfig = null;
            lastFetchTime = -1L;
        } finally {
            lock.writeLock().unlock();
        }
        // Cleared after the lock is released; this is the ad source config cache, not one of the
        // fields that lock guards.
        AdSourceConfigManager.clear();
    }

    /**
     * Starts two independent requests, one for the global config and one for the remote config;
     * each applies its own result and caches it on success.
     */
    public void refreshConfigs() {
        AdConfigRepository.getInstance(SceneAdSdk.getSafeApplication()).fetchGlobalConfig(new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onFail(String s) {
                GlobalConfigBean globalConfig = SceneCacheStore.getGlobalConfig();
                applyGlobalConfigTo(AdConfigManager.this, globalConfig);
                // Setting 0 rather than -1 keeps the 12-hour staleness check active, so a later
                // call retries once boot time passes 12 hours.
                setLastFetchTime(AdConfigManager.this, 0L);
            }

            @Override
            public void onSuccess(GlobalConfigBean globalConfigBean) {
                applyGlobalConfigTo(AdConfigManager.this, globalConfigBean);
                SceneCacheStore.saveGlobalConfig(globalConfigBean);
                setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
            }
        });

        // Both listeners write lastFetchTime, so the value comes from whichever request completes
        // last.
        AdConfigRepository.getInstance(SceneAdSdk.getSafeApplication()).fetchConfigBean(new ICommonRequestListener<ConfigBean>() {
            @Override
            public void onFail(String s) {
                ConfigBean dqConfig = SceneCacheStore.getDqConfig();
                applyRemoteConfigTo(AdConfigManager.this, dqConfig);
                setLastFetchTime(AdConfigManager.this, 0L);
            }

            @Override
            public void onSuccess(ConfigBean configBean) {
                applyRemoteConfigTo(AdConfigManager.this, configBean);
                SceneCacheStore.saveDqConfig(configBean);
                setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());

                ConfigBean.Switches switches = configBean.switches;
                if (switches != null) {
                    // Hands the batch settings from the remote switches to the tracker; nothing is
                    // reported when switches is null.
                    TrackerFacade.reportBatch(switches.pendingCount, switches.retryCount, switches.maxCount, switches.events);
                }
            }
        });
    }

    /**
     * The default of 1 is stored on first access, so later calls return the same instance until
     * applyGlobalConfig replaces it.
     */
    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1);
        }
        return winPrice;
    }

    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            lossPrice = BigDecimal.valueOf(1);
        }
        return lossPrice;
    }

    /**
     * Returns the input unchanged when it has no mapping or maps to an empty value. For example,
     * with overrides {"a":"p1","b":""}, "a" gives "p1", while "b" and "c" both give themselves.
     */
    public String resolvePositionId(String productID) {
        String mappedId;
        try {
            lock.readLock().lock();
            Map<String, String> targetMap = productPositionMap;
            if (positionOverrides != null && !positionOverrides.isEmpty()) {
                targetMap = positionOverrides;
            }

            if (targetMap != null && targetMap.containsKey(productID)) {
                mappedId = targetMap.get(productID);
                if (TextUtils.isEmpty(mappedId)) {
                    return productID;
                }
            } else {
                return productID;
            }
        } finally {
            lock.readLock().unlock();
        }

        return mappedId;
    }

    /**
     * Unknown ids get StrategyConfig.defaultConfig() instead of null.
     */
    public GlobalConfigBean.StrategyConfig getConfigById(int id) {
        if (configsById.containsKey(id)) {
            return configsById.get(id);
        }
        return GlobalConfigBean.StrategyConfig.defaultConfig();
    }

    /**
     * Same lookup as isRemoteSwitchEnabled, but for a different flag and as an instance method.
     */
    public boolean isRemoteFlagEnabled() {
        ConfigBean config = SceneCacheStore.getDqConfig();
        if (config == null || config.switches == null) return false;
        return config.switches.remoteFlagEnabled;
    }

    /**
     * Tries a lazy load first and returns 1 when no bid type is configured.
     */
    public int getAdSourceBidType() {
        if (this.bidType == null) {
            loadBidType();
        }
        return this.bidType == null ? 1 : this.bidType.intValue();
    }

    /**
     * Chooses the map the same way resolvePositionId does, but returns true even when the mapped
     * value is empty, a case where resolvePositionId returns the input.
     */
    public boolean hasPositionOverride(String productID) {
        try {
            lock.readLock().lock();
            Map<String, String> targetMap = productPositionMap;
            if (positionOverrides != null && !positionOverrides.isEmpty()) {
                targetMap = positionOverrides;
            }
            return targetMap != null && targetMap.containsKey(productID);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Runs the same 12-hour staleness check as getShowLimitConfig before deciding, then uses the
     * values that are current at that moment.
     */
    public boolean shouldShow(String key) {
        if (this.lastFetchTime >= 0L) {
            long elapsed = SystemClock.elapsedRealtime() - this.lastFetchTime;
            if (elapsed > 43200000L) {
                refreshConfigs();
            }
        }

        // Keys on the allow-list pass every time.
        if (this.allowedKeys != null && this.allowedKeys.contains(key)) {
            LogUtils.logd(AdStatisticsReporter.logTag, key + StringDecoder.decode(""));
            return true;
        } else {
            Random random = new Random();
            // nextInt(99) draws 0 to 98; with sampleRate 30, draws 0 to 29 pass, which is 30 of
            // the 99 outcomes.
            int value = random.nextInt(99);
            System.out.println(value);
            LogUtils.logd(AdStatisticsReporter.logTag, key + StringDecoder.decode("") + this.sampleRate);
            if (value < this.sampleRate) {
                LogUtils.logd(AdStatisticsReporter.logTag, key + StringDecoder.decode(""));
                return true;
            } else {
                LogUtils.logd(AdStatisticsReporter.logTag, key + StringDecoder.decode(""));
                return false;
            }
        }
    }

    public String getProjectId() {
        return this.projectId;
    }

    /**
     * The start and finish times on the statistics bean measure the request duration for the
     * status report; a failure is reported with result code -1.
     */
    private void requestAdPositions() {
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setStartRequestTime(SystemClock.uptimeMillis());

        AdConfigRepository.getInstance(SceneAdSdk.getSafeApplication()).fetchProdIdMappings(new ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onFail(String s) {
                bean.setConfigResultCode(-1);
                bean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdStatisticsReporter.reportAdRequestStatus(bean);
            }

            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> mappings) {
                // An empty response returns before anything is reported and leaves both maps
                // unchanged.
                if (mappings.isEmpty()) {
                    return;
                }

                bean.setFinishRequestTime(SystemClock.uptimeMillis());
                bean.setConfigResultCode(0);
                AdStatisticsReporter.reportAdRequestStatus(bean);

                try {
                    getLock(AdConfigManager.this).writeLock().lock();
                    for (int i = 0; i < mappings.size(); i++) {
                        AdProdID2PosAdIDBean item = mappings.get(i);
                        // New entries are merged into existing overrides, overwriting only the
                        // same productID.
                        getPositionOverrides(AdConfigManager.this).put(item.productID, item.positionId);
                    }

                    if (!getPositionOverrides(AdConfigManager.this).isEmpty()) {
                        // The base table is cleared and the overrides are persisted, so the next
                        // initPositionMap loads these overrides as its cached map.
                        getProductPositionMap(AdConfigManager.this).clear();
                        SceneCacheStore.saveStringMap(getPositionOverrides(AdConfigManager.this));
                    }
                } finally {
                    getLock(AdConfigManager.this).writeLock().unlock();
                }
            }
        });
    }
}
