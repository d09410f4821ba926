/*
 * Persists the ad SDK's local cache as fastjson text in MMKV stores obtained through
 * KvStoreProvider: the global, position, high-eCPM and dq configs, the ad-source ID configs, a
 * string map, and three show-count records. Every getter except getAdSourceIdConfigs reports a
 * read or parse exception to AdStatisticsReporter as an AdResponse carrying the raw stored text,
 * instead of throwing. The count getters never return null: when nothing usable is stored they
 * build a fresh record stamped with the current time, and they fill in any null map. The three
 * count setters write on a background thread through CommonCachedExecutors, the other setters
 * write on the calling thread, and every setter drops exceptions silently.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.data.HighEcpmPositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.config.AdSourceIDConfig;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 本地缓存策略
 *
 *
 */
public class SceneCacheStore {
    /**
     * positionConfigStoreName names a separate store that holds one entry per caller-supplied
     * position key, while storeName is both the store for most other entries and the key under
     * which the global config is kept inside it.
     */
    private static final String positionConfigStoreName = StringDecoder.decode("");
    private static final String storeName = StringDecoder.decode("");
    private static final String dqConfigKey = StringDecoder.decode("");
    /**
     * stringMapKey serves both as the name of its own store and as the key inside that store.
     */
    private static final String stringMapKey = StringDecoder.decode("");
    private static final String adSourceKey = StringDecoder.decode("");
    private static final String highEcpmConfigKey = StringDecoder.decode("");
    //广告位的展示次数
    private static final String adPositionCountsKey = StringDecoder.decode("");

    private static final String showCountsKey = StringDecoder.decode("");

    //今日各个渠道的展示次数
    private static final String todaySourcesCountsKey = StringDecoder.decode("");

    /**
     * Unlike the other count getters, this one skips parsing an empty stored string, so an empty
     * value goes straight to the fresh-record fallback without a report.
     */
    @NonNull
    public static AdPositionCounts getAdPositionCounts() {
        AdPositionCounts adPositionCounts = null;
        String adPositionCountStr = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            adPositionCountStr = mmkv.decodeString(adPositionCountsKey);
            if (!TextUtils.isEmpty(adPositionCountStr)) {
                adPositionCounts = JSON.parseObject(adPositionCountStr, AdPositionCounts.class);
            }
        } catch (Exception e) {
            // The raw text goes into resultInfo for the report, while adPositionCounts stays null,
            // so the fallback below hands back an empty record in place of the unreadable data. A
            // later saveAdPositionCounts would then overwrite the stored text.
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = adPositionCountStr;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        // creationTime is stamped only when a fresh record is built here, so a record read back
        // from storage keeps its first time; a record first built at time T still reports T after
        // any number of save and get round trips.
        if (adPositionCounts == null) {
            adPositionCounts = new AdPositionCounts();
            adPositionCounts.creationTime = System.currentTimeMillis();
            adPositionCounts.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON without the map field parses to a record whose map is null, and this guard
        // extends the non-null promise to the map so callers can put counts into it directly.
        if (adPositionCounts.adPositionShowCountMap == null) {
            adPositionCounts.adPositionShowCountMap = new ConcurrentHashMap<>();
        }
        return adPositionCounts;
    }

    /**
     * Serialization runs when the background task runs, not at call time. Changes made to the same
     * object before then are written too, and a get issued right after this call may still read
     * the previous value.
     */
    public static void saveAdPositionCounts(AdPositionCounts adPositionCounts) {
        CommonCachedExecutors.runInThread(() ->
        {
            try {
                MMKV mmkv = KvStoreProvider.getKvStore(storeName);
                mmkv.encode(adPositionCountsKey, JSON.toJSONString(adPositionCounts));
            } catch (Exception e) {

            }
        });
    }

    /**
     * Parses without an empty check; whether parsing throws or simply yields null, the fallback
     * below supplies a fresh record.
     */
    public static TodaySourcesCounts getTodaySourcesCounts() {
        TodaySourcesCounts todaySourcesCounts = null;
        String todaySourcesCountsStr = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            todaySourcesCountsStr = mmkv.decodeString(todaySourcesCountsKey);
            todaySourcesCounts = JSON.parseObject(todaySourcesCountsStr, TodaySourcesCounts.class);
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = todaySourcesCountsStr;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        if (todaySourcesCounts == null) {
            todaySourcesCounts = new TodaySourcesCounts();
            todaySourcesCounts.creationTime = System.currentTimeMillis();
            todaySourcesCounts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (todaySourcesCounts.todaySourcesShowCountMap == null) {
            todaySourcesCounts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return todaySourcesCounts;
    }


    /**
     * Writes on a background thread like saveAdPositionCounts, with the same timing: the object is
     * serialized when the task runs.
     */
    public static void saveTodaySourcesCounts(TodaySourcesCounts todaySourcesCounts) {
        CommonCachedExecutors.runInThread(() ->
        {
            try {
                MMKV mmkv = KvStoreProvider.getKvStore(storeName);
                mmkv.encode(todaySourcesCountsKey, JSON.toJSONString(todaySourcesCounts));
            } catch (Exception e) {

            }
        });
    }

    /**
     * Each of the three Integer-keyed maps is replaced independently when null, so a stored record
     * that lacks one of them still comes back with all three non-null.
     */
    public static ShowCounts getShowCounts() {
        ShowCounts showCounts = null;
        String showCountsStr = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            showCountsStr = mmkv.decodeString(showCountsKey);
            showCounts = JSON.parseObject(showCountsStr, ShowCounts.class);
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = showCountsStr;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        if (showCounts == null) {
            showCounts = new ShowCounts();
            showCounts.creationTime = System.currentTimeMillis();
            showCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            showCounts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            showCounts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCounts.todayTypeShowCountMap == null) {
            showCounts.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCounts.totalTypeShowCountMap == null) {
            showCounts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showCounts.todayTypeShowCountMapExcludeBingomobi == null) {
            showCounts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return showCounts;
    }

    /**
     * A failure inside the background task is dropped, and the previously stored value stays in
     * place.
     */
    public static void saveShowCounts(ShowCounts showCounts) {
        CommonCachedExecutors.runInThread(() ->
        {
            try {
                MMKV mmkv = KvStoreProvider.getKvStore(storeName);
                mmkv.encode(showCountsKey, JSON.toJSONString(showCounts));
            } catch (Exception e) {

            }
        });
    }

    /**
     * Writes synchronously on the calling thread, unlike the count setters.
     */
    public static void saveStringMap(Map<String, String> paramMap) {
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(stringMapKey);
            mmkv.encode(stringMapKey, JSON.toJSONString(paramMap));
        } catch (Exception e) {

        }
    }

    /**
     * Returns null when nothing is stored or the text cannot be parsed, so callers must check for
     * null. The TypeReference makes fastjson build a HashMap of String values rather than a
     * generic JSON object.
     */
    public static Map<String, String> getStringMap() {
        Map<String, String> map = null;
        String mapStr = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(stringMapKey);
            mapStr = mmkv.decodeString(stringMapKey, null);
            map = JSON.parseObject(mapStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = mapStr;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        return map;
    }


    /**
     * 保存全局配置
     */
    public static void saveGlobalConfig(GlobalConfigBean globalConfigBean) {
        // A config that is null, or whose configs list is null or empty, is never written, so such
        // a response cannot replace the last cached global config.
        if (globalConfigBean != null && globalConfigBean.configs != null && !globalConfigBean.configs.isEmpty()) {
            try {
                MMKV mmkv = KvStoreProvider.getKvStore(storeName);
                mmkv.encode(storeName, JSON.toJSONString(globalConfigBean));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 保存广告sdk密钥等信息配置
     *
     * @param encodedAdSourceJson 加密后的json字符串
     */
    public static void saveEncodedAdSourceJson(String encodedAdSourceJson) {
        // The input is decrypted before it is stored, so the store holds the plain JSON array that
        // getAdSourceIdConfigs parses. If decryption throws, nothing is written and the previous
        // value stays.
        if (!TextUtils.isEmpty(encodedAdSourceJson)) {
            try {
                MMKV mmkv = KvStoreProvider.getKvStore(storeName);
                String adSourceIdConfigStr = EncryptedJsonParser.decryptValue(encodedAdSourceJson);
                mmkv.encode(adSourceKey, adSourceIdConfigStr);
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取全局配置
     */
    public static GlobalConfigBean getGlobalConfig() {
        // Returns null when nothing usable is stored; only a thrown exception is reported, not a
        // missing value.
        GlobalConfigBean configBean = null;
        String configStr = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            configStr = mmkv.decodeString(storeName, null);
            configBean = JSON.parseObject(configStr, GlobalConfigBean.class);
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = configStr;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        return configBean;
    }

    /**
     * 保存广告位配置
     */
    public static void savePositionConfig(String key, PositionConfigBean configBean) {
        // Each position is its own entry in the separate position store, so saving one key leaves
        // the entries for other keys untouched.
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(positionConfigStoreName);
            mmkv.encode(key, JSON.toJSONString(configBean));
        } catch (Exception e) {

        }
    }

    /**
     * A missing entry returns null at once without a report, while a parse failure is reported
     * with the position key in adPosId.
     */
    public static PositionConfigBean getPositionConfig(String key) {
        PositionConfigBean configBean = null;
        String configStr = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(positionConfigStoreName);
            configStr = mmkv.decodeString(key, null);
            if (configStr == null) {
                return null;
            }
            configBean = JSON.parseObject(configStr, PositionConfigBean.class);
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.adPosId = key;
            errorResponse.resultInfo = configStr;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        // Only a bean actually parsed from storage is flagged with setCache(true); a null result
        // stays null.
        if (configBean != null) {
            configBean.setCache(true);
        }
        return configBean;
    }


    /**
     * Indexes the stored configs by upper-cased platform, so lookups must use upper-case names.
     * Entries with a null platform are skipped, and when two entries share a platform the later
     * one wins: platforms "abc" then "ABC" leave only the second, under "ABC". A read or parse
     * failure is swallowed without a report and yields an empty map, never null.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            String globalJson = mmkv.decodeString(adSourceKey);
            List<AdSourceIDConfig> adSourceIDConfigs = JSON.parseArray(globalJson, AdSourceIDConfig.class);
            if (adSourceIDConfigs != null) {
                for (AdSourceIDConfig adSourceIDConfig : adSourceIDConfigs) {
                    if (adSourceIDConfig.platform != null) {
                        map.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {

        }
        return map;
    }

    /**
     * A null config returns early, so it never replaces a stored one.
     */
    public static void saveDqConfig(ConfigBean config) {
        if (config == null) {
            return;
        }
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            mmkv.encode(dqConfigKey, JSON.toJSONString(config));
        } catch (Exception e) {

        }
    }

    /**
     * Returns null when nothing is stored or parsing fails; only a thrown exception is reported.
     */
    public static ConfigBean getDqConfig() {
        ConfigBean configBean = null;
        String ret = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            ret = mmkv.decodeString(dqConfigKey, null);
            configBean = JSON.parseObject(ret, ConfigBean.class);
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = ret;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        return configBean;
    }

    /**
     * Writes synchronously on the calling thread, and any exception is dropped.
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean configBean) {
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(configBean));
        } catch (Exception e) {

        }
    }

    /**
     * Like getDqConfig, this returns null when nothing is stored or parsing fails, and reports
     * only a thrown exception.
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String ret = null;
        try {
            MMKV mmkv = KvStoreProvider.getKvStore(storeName);
            ret = mmkv.decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(ret, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdResponse errorResponse = new AdResponse();
            errorResponse.resultInfo = ret;
            errorResponse.errorType = StringDecoder.decode("");
            AdStatisticsReporter.reportBean(errorResponse);
        }
        return highEcpmPositionConfigBean;
    }

    //json对象需要有无参构造函数，否则会抛异常
    public static class TodaySourcesCounts {
        /**
         * The JSONField names fix the stored JSON format, so changing one would leave previously
         * saved counts unread.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;

    }

    //json对象需要有无参构造函数，否则会抛异常
    public static class ShowCounts {
        /**
         * Nothing in this class fills these maps; it only creates them when missing and persists
         * them. The ExcludeBingomobi map is kept separate from todayTypeShowCountMap.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;

    }

    //json对象需要有无参构造函数，否则会抛异常
    public static class AdPositionCounts {
        /**
         * The stored JSON name differs from the Java field name. Existing data is read under
         * adPositionCurrentShowCountMap, so renaming the Java field alone is harmless, but
         * changing this name would orphan saved counts.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCountMap;

        @JSONField(name = "creationTime")
        public long creationTime;

    }
}
