/*
 * Estimates and accumulates per-day ad revenue from ad load events. onAdLoaded passes the loader's
 * ecpm to queryEcpm, which uses it directly when nonzero and otherwise looks it up in two maps
 * filled from a fetched config: first by platform and code id, then by ad type. When neither map
 * has a value it fetches the config. recordEcpm then adds the value to the day's count and total
 * under a write lock, derives arpu, notifies the callback when it changed, and persists the state
 * as JSON in MMKV so the constructor can restore it. The requesting flag and lastRecordTime decide
 * when the config is fetched again.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.MMKVUtils;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmEstimator implements EcpmListener {

    private static final String LOG_TAG = StringDecoder.decode("");

    private static final String KEY_DAY_CACHE = StringDecoder.decode("");
    private static final String KEY_LAST_DATE = StringDecoder.decode("");
    private static final String KEY_ECPM_STATE = StringDecoder.decode("");
    private static final String KEY_SHOW_DATE = StringDecoder.decode("");

    /**
     * Keyed by ad platform (matched against the loader's source type), then by code id (matched
     * against the position id); values are ecpm strings parsed on each lookup. Only applyConfig
     * writes it and this class never clears it.
     */
    private final Map<String, Map<String, String>> positionEcpmMap = new HashMap<>();
    /**
     * Fallback ecpm strings keyed by ad type; the first value seen for a type is kept.
     */
    private final Map<Integer, String> typeEcpmMap = new HashMap<>();

    /**
     * Taken only by recordEcpm, and only as a write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Stays -1 until a config fetch succeeds, which turns off the day-change refresh check in
     * lookupEcpm; a successful fetch sets it to 0 or, from 12:12 on, to the current time.
     */
    private long lastRecordTime = -1;

    /**
     * Set by refreshConfig's compareAndSet so only one refresh starts at a time; every outcome of
     * fetchConfig clears it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Turns the current time into the day string compared against lastDate and the stored
     * KEY_LAST_DATE value.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    /**
     * Holds the persisted counters, the last fetched config and the first recorded day.
     */
    private final MMKV kvStorage = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

    /**
     * Number of ads recorded for the day in lastDate; reset together with totalEcpm and arpu when
     * that day is not today.
     */
    private int adShowCount = 0;
    private BigDecimal totalEcpm;

    // 记录当日arpu
    private BigDecimal arpu;
    // 记录最新一次记录的日期
    private String lastDate;

    /**
     * A minute threshold, despite the name, checked in lookupEcpm during the 12 o'clock hour; it
     * is fixed per device because it derives from the android id.
     */
    private final int randomHour;

    /**
     * JSON snapshot of the daily counters, written by recordEcpm and read back in the constructor;
     * the decimals are kept as strings so BigDecimal precision survives the round trip.
     */
    public static class EcpmCache {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private EcpmCache() {

        }

        public static String toJson(int adShowCount, String totalEcpm, String arpu, String day) {
            EcpmCache ecpmCache = new EcpmCache();
            ecpmCache.currentAdShowCount = adShowCount;
            ecpmCache.accumulativeEcpm = totalEcpm;
            ecpmCache.accumulativeArpu = arpu;
            ecpmCache.cacheDayArpu = day;
            return JSON.toJSONString(ecpmCache);
        }
    }

    /**
     * Holder idiom: INSTANCE is created, and the constructor reads MMKV, when this class is first
     * initialized on the first getInstance call; class initialization runs only once.
     */
    public static class EcpmEstimatorHolder {
        public static EcpmEstimator getInstance() {
            return INSTANCE;
        }

        private static final EcpmEstimator INSTANCE = new EcpmEstimator();

        private EcpmEstimatorHolder() {

        }
    }

    public static EcpmEstimator getInstance() {
        return EcpmEstimatorHolder.getInstance();
    }

    /**
     * Restores counters from the persisted snapshot; with no stored state the count stays 0 and
     * both decimals start at zero. Restored values stay in use until recordEcpm finds that
     * lastDate is not today.
     */
    private EcpmEstimator() {
        final String cache = this.kvStorage.getString(KEY_ECPM_STATE, null);
        if (!TextUtils.isEmpty(cache)) {
            final EcpmCache storageCache = JSON.parseObject(cache, EcpmCache.class);
            if (storageCache != null) {
                this.adShowCount = storageCache.currentAdShowCount;
                this.totalEcpm = new BigDecimal(storageCache.accumulativeEcpm);
                this.arpu = new BigDecimal(storageCache.accumulativeArpu);
                this.lastDate = storageCache.cacheDayArpu;
            }

        }

        if (this.totalEcpm == null) {
            this.totalEcpm = new BigDecimal(0);
        }

        if (this.arpu == null) {
            this.arpu = new BigDecimal(0);
        }

        // 由设备 androidId 得出 12~21 之间的分钟数，12 点时用于决定何时刷新配置
        this.randomHour = Math.abs(Machine.getAndroidId(SceneAdSdk.getSafeApplication()).hashCode() % 10) + 12;
    }

    /**
     * A null or empty date counts as not today.
     */
    private boolean isToday(String date) {
        if (TextUtils.isEmpty(date)) {
            return false;
        }

        return date.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * Returns null when nothing matches, leaving the fallback to the caller. With loadFromServer
     * true and both maps empty, it only starts a refresh and returns null without looking anything
     * up.
     */
    private BigDecimal lookupEcpm(int positionType, String sourceType, String positionId, boolean loadFromServer) {
        if (loadFromServer) {
            if (this.positionEcpmMap.isEmpty() && this.typeEcpmMap.isEmpty()) {
                refreshConfig();
                return null;
            }
        }

        // Day-change refresh: once lastRecordTime lies on an earlier day, lookups refresh from
        // 13:00 on, during 12:xx only from minute randomHour on, and never before noon. Example:
        // with randomHour 17, 12:15 the next day does not refresh and 12:20 does. refreshConfig
        // ignores calls while a refresh is running.
        if (this.lastRecordTime != -1) {
            final boolean isSameDay = TimeCompat.isSameDay(this.lastRecordTime, System.currentTimeMillis());
            if (!isSameDay) {
                final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (hour >= 12) {
                    // 过了12点，请求配置接口强制刷新
                    if (hour > 12) {
                        refreshConfig();
                    } else {
                        // 时间走到了12 的时候 ，走random 处理
                        final int minute = Calendar.getInstance().get(Calendar.MINUTE);
                        if (minute >= randomHour) {
                            refreshConfig();
                        }
                    }
                }
            }

        }

        // 从配置拉取下来的渠道维度的字典里查找ecpm
        if (!this.positionEcpmMap.isEmpty()) {
            // A match on platform and code id wins over the per-type default below.
            if (this.positionEcpmMap.containsKey(sourceType)) {
                Map<String, String> pieMap = this.positionEcpmMap.get(sourceType);
                if (pieMap != null) {
                    String pieEcpmStr = pieMap.get(positionId);
                    if (pieEcpmStr != null) {
                        return new BigDecimal(pieEcpmStr);
                    }
                }
            }
        }

        // 渠道维度没查到，从配置拉取下来的类型字典里查找默认值
        if (!this.typeEcpmMap.isEmpty()) {
            if (this.typeEcpmMap.containsKey(positionType)) {
                String seriesEcpmStr = this.typeEcpmMap.get(positionType);
                if (seriesEcpmStr != null) {
                    return new BigDecimal(seriesEcpmStr);
                }
            }
        }

        return null;
    }

    /**
     * Reached through dispatchEcpm after queryEcpm has resolved the value, and queryEcpm never
     * passes null, so ecpm is non-null here.
     */
    private void recordEcpm(String positionId, final EcpmCallback callback, BigDecimal ecpm) {
        this.lock.writeLock().lock();
        try {
            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + positionId);
            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + ecpm);

            // Starts a new day: a lastDate that is null on first run, or from an earlier day,
            // resets all counters before the new value is added.
            if (!isToday(this.lastDate)) {
                this.adShowCount = 0;
                this.totalEcpm = new BigDecimal(0);
                this.arpu = new BigDecimal(0);
            }

            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + this.adShowCount);
            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + totalEcpm.toString());
            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + arpu.toString());

            this.adShowCount++;
            this.totalEcpm = this.totalEcpm.add(ecpm);

            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + this.adShowCount);
            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + totalEcpm.toString());

            // Arpu is total ecpm times 100 divided by 1000, at three decimals, rounded up.
            // Example: a total of 1.2345 gives 123.45 / 1000 = 0.12345, stored as 0.124.
            final BigDecimal totalArpu = this.totalEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils.logd(LOG_TAG, StringDecoder.decode("") + totalArpu.toString());

            // True when KEY_LAST_DATE was unset (it is then set to today) or equals today;
            // otherwise the change callback is skipped, but arpu is still updated and saved.
            final boolean isFirst = this.isRecordedToday();
            if (isFirst) {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
                // arpu 与之前不同时回调通知
                if (totalArpu.compareTo(this.arpu) != 0) {
                    LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
                    if (callback != null) {
                        callback.onArpuChanged(totalArpu.toString());
                    }
                }
            } else {
                LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
            }

            LogUtils.logd(LOG_TAG, StringDecoder.decode(""));
            // Assigned only after the comparison, so the next call compares against this value.
            this.arpu = totalArpu;
            // 记录输出 中间结果 日期
            this.lastDate = this.dateFormat.format(System.currentTimeMillis());

            // The snapshot is rewritten on every recording so a restart resumes the same day's
            // totals.
            final String cacheValue = EcpmCache.toJson(this.adShowCount, this.totalEcpm.toString(), this.arpu.toString(), this.lastDate);
            this.kvStorage.putString(KEY_ECPM_STATE, cacheValue);
        } finally {
            this.lock.writeLock().unlock();
        }

    }

    /**
     * KEY_LAST_DATE is written only when unset, so later calls compare today against that first
     * stored day.
     */
    private boolean isRecordedToday() {
        final String today = this.kvStorage.getString(KEY_LAST_DATE, null);
        if (TextUtils.isEmpty(today)) {
            // 设置日期为今日
            this.kvStorage.putString(KEY_LAST_DATE, this.dateFormat.format(System.currentTimeMillis()));
            return true;
        } else {
            return today.equals(this.dateFormat.format(System.currentTimeMillis()));
        }
    }

    /**
     * Read without the lock, and it can still hold a previous day's value until the next
     * recordEcpm resets it.
     */
    public BigDecimal getArpu() {
        return this.arpu;
    }

    private void dispatchEcpm(int positionType, String sourceType, String positionId, double ecpm, EcpmCallback callback) {
        // 查询关联ecpm后记录
        queryEcpm(positionType, sourceType, positionId, ecpm, ecpmResult -> recordEcpm(positionId, callback, ecpmResult));
    }

    /**
     * The callback runs once per call, either synchronously or from the config request listener. A
     * nonzero ecpm given by the platform is used as is; zero means none was given, so the maps are
     * tried first, then a fresh fetch, then 0.
     */
    public void queryEcpm(int positionType, String sourceType, String positionId, double ecpm, EcpmResultCallback callback) {
        // 渠道给了 直接返回
        if (ecpm == 0) {
            // 没给 从配置下发的ecpm 服务器拉取
            final BigDecimal findEcpm = lookupEcpm(positionType, sourceType, positionId, false);
            if (findEcpm != null) {
                callback.onResult(findEcpm);
                return;
            }

            // Calls fetchConfig directly rather than through refreshConfig, so this request skips
            // the requesting guard.
            fetchConfig(new ICommonRequestListener<Integer>() {

                @Override
                public void onSuccess(Integer integer) {
                    // The same lookup runs again now that applyConfig has merged the response, or
                    // its cached copy, into the maps.
                    final BigDecimal findEcpmBySrv = lookupEcpm(positionType, sourceType, positionId, false);
                    if (findEcpmBySrv != null) {
                        callback.onResult(findEcpmBySrv);
                    } else {
                        // 都没有直接返回0
                        callback.onResult(BigDecimal.valueOf(0));
                    }
                }

                @Override
                public void onFail(String s) {
                    // onFail arrives only when neither the network nor the cached config supplied
                    // data.
                    callback.onResult(BigDecimal.valueOf(0));
                }
            });
        } else {
            callback.onResult(BigDecimal.valueOf(ecpm));
        }
    }

    /**
     * On success it merges the response into the maps, caches it as JSON for later failures and
     * updates lastRecordTime; on failure it falls back to the cached response. The callback, which
     * may be null, gets onSuccess(200) after a merge or onFail when no data exists, and requesting
     * is cleared in each case.
     */
    private void fetchConfig(ICommonRequestListener<Integer> callback) {
        AdConfigRepository.getInstance(SceneAdSdk.getSafeApplication()).fetchExtraConfig(new ICommonRequestListener<AdEcpmResponse>() {
            @Override
            public void onSuccess(AdEcpmResponse response) {
                applyConfig(response);
                final String cache = JSON.toJSONString(response);
                kvStorage.putString(KEY_DAY_CACHE, cache);
                // The value 0 marks the config as fetched on an earlier day, so lookupEcpm
                // re-checks at noon. The current time is taken only when both hour and minute are
                // at least 12: 12:30 or 15:20 qualify, but 14:05 keeps 0.
                lastRecordTime = 0;

                final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                final int minute = Calendar.getInstance().get(Calendar.MINUTE);
                if (hour >= 12 && minute >= 12) {
                    lastRecordTime = System.currentTimeMillis();
                }
                requesting.set(false);
            }

            @Override
            public void onFail(String s) {
                final String cache = kvStorage.getString(KEY_DAY_CACHE, null);
                if (!TextUtils.isEmpty(cache)) {
                    final AdEcpmResponse cacheData = JSON.parseObject(cache, AdEcpmResponse.class);
                    if (cacheData != null) {
                        applyConfig(cacheData);
                        requesting.set(false);
                        return;
                    }
                }
                applyConfig(null);
                requesting.set(false);
            }

            // Merges into the existing maps rather than replacing them.
            private void applyConfig(AdEcpmResponse response) {
                if (response == null) {
                    // 配置拉取失败
                    if (callback != null) {
                        callback.onFail(StringDecoder.decode(""));
                    }
                    return;
                }

                // 成功解析json配置
                if (response.adIdEcpmList != null) {
                    // ConcurrentSkipListSet orders items by their natural ordering and keeps one
                    // of any that compare equal, so the loop follows that order.
                    final Set<AdEcpmResponse.AdIdEcpm> set = new ConcurrentSkipListSet<>(response.adIdEcpmList);
                    for (AdEcpmResponse.AdIdEcpm item : set) {
                        if (item == null) {
                            continue;
                        }

                        // For platform entries, the last item for a code id overwrites earlier
                        // ones, including values from previous fetches.
                        if (item.adPlatform != null) {
                            Map<String, String> positionMap;
                            if (positionEcpmMap.containsKey(item.adPlatform)) {
                                positionMap = positionEcpmMap.get(item.adPlatform);
                                if (positionMap == null) {
                                    positionMap = new HashMap<>();
                                    positionEcpmMap.put(item.adPlatform, positionMap);
                                }

                                if (!positionMap.containsKey(item.codeId)) {
                                    positionMap.put(item.codeId, item.ecpm);
                                }
                            } else {
                                positionMap = new HashMap<>();
                                positionEcpmMap.put(item.adPlatform, positionMap);
                            }
                            positionMap.put(item.codeId, item.ecpm);
                        }
                    }
                }

                // 成功解析json配置
                if (response.seriesEcpmList != null) {
                    final Set<AdEcpmResponse.SeriesEcpm> set = new ConcurrentSkipListSet<>(response.seriesEcpmList);
                    for (AdEcpmResponse.SeriesEcpm item : set) {
                        // For types, the first value wins, and later fetches cannot change an
                        // existing one.
                        if (!typeEcpmMap.containsKey(item.adType)) {
                            typeEcpmMap.put(item.adType, item.ecpm);
                        }
                    }
                }

                if (callback != null) {
                    callback.onSuccess(200);
                }
            }
        });
    }

    /**
     * Non-blocking lookup; it returns null and starts a refresh when no config has been loaded
     * yet.
     */
    public BigDecimal peekEcpm(int positionType, String sourceType, String positionId) {
        return lookupEcpm(positionType, sourceType, positionId, true);
    }

    /**
     * The compareAndSet lets only one caller start a fetch until fetchConfig clears the flag.
     */
    public void refreshConfig() {
        if (this.requesting.compareAndSet(false, true)) {
            fetchConfig(null);
        }
    }

    @Override
    public void onAdLoaded(AdLoader loader, EcpmCallback callback) {
        // A null loader is ignored and the callback is never invoked.
        if (loader == null) {
            return;
        }

        dispatchEcpm(loader.getPositionType(), loader.getSource().getSourceType(), loader.getPositionId(), loader.getEcpm(), callback);
    }

    @Override
    public void removeListener(EcpmCallback callback) {

    }

    @Override
    public int getPriority() {
        return 10;
    }

    public interface EcpmResultCallback {
        void onResult(BigDecimal ecpm);
    }
}
