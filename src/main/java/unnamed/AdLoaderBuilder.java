/*
 * Builds the loader structure for one ad position request from its position config. Each bidding
 * config and each waterfall config becomes an AdLoader, and each loader must pass an ad source
 * lookup, a preload-support check and the global, position and platform show limits; waterfall
 * items also pass an ecpm-gated daily show count. Bidding loaders collect into one shared group,
 * an EcpmFillStrategy when preloading and a TransferAdShower otherwise. Waterfall loaders are
 * split by runs of equal getPriorityS into a chain of PreloadChainHandler or AdChainHandler groups
 * linked by setParentGroup. The bidding group, with the chain attached through setStratifyGroup,
 * is returned if it exists; otherwise the chain head is returned, or null.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdComponentLoaderFactory;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.loader.config.GlobalConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Map;

public class AdLoaderBuilder {
    /**
     * Finds the AdSource for the item's platform and builds a loader through createAdLoader, then
     * gives it the request, config timing, worker, session and cache expiry values. It returns
     * null in two cases, each reported with a result code: no source is registered for the
     * platform (501), or createAdLoader fell back to a plain AdLoadWorker (502). Both loops in
     * buildStratifiedLoader treat null as "skip this item" and only log it.
     */
    private static AdLoader createPositionLoader(String sessionId, Context context, PositionConfigBean.PositionConfigItem item, IAdListener2 listener, AdWorkerParams params,
                                                 SceneAdRequest sceneAdRequest, long requestConfigTimeCost, String posId, AdWorker worker, int cacheInterval) {
        String adPlatform = item.getAdPlatform();
        AdSource adSource = AdSourceManager.getInstance().getAdSource(adPlatform);
        if (adSource == null) {
            LogUtils.loge(null, StringDecoder.decode("") + adPlatform);
            // This loader is built only so reportAdRequestResult has a statistics bean to report
            // on; it is thrown away right after.
            AdSource source = new PlaceholderAdSource(adPlatform);
            AdLoader adLoader = new AdLoadWorker(context, source, item, listener, params, posId);
            AdStatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        }
        AdLoader adLoader = createAdLoader(context, adSource, item, listener, params, posId);
        adLoader.setSceneAdRequest(sceneAdRequest);
        adLoader.setRequestConfigTimeCost(requestConfigTimeCost);
        // The session id is given to the loader twice and also to its statistics bean, so later
        // reports from this loader carry the id of this build.
        adLoader.setTargetWorker(worker, sessionId);
        adLoader.setSessionId(sessionId);
        adLoader.setCacheExpireTime(cacheInterval);
        adLoader.getStatisticsAdBean().setSessionId(sessionId);

        // createAdLoader returns a plain AdLoadWorker only when neither factory produced a loader,
        // so this check rejects items no factory handled. The loader has already been configured
        // at this point, but it is discarded.
        if (adLoader instanceof AdLoadWorker) {
            AdStatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 502, StringDecoder.decode(""));
            return null;
        }
        return adLoader;
    }


    /**
     * Reads every input from RequestParams. The worker and positionConfig fields are dereferenced
     * without checks, and so is the StrategyConfig looked up for the position's ad position type,
     * so all three must be present. The result depends on the preLoad flag, which picks the
     * preload group types or the display group types for both the bidding group and the waterfall
     * chain.
     */
    public static AdLoaderStratifyGroup buildStratifiedLoader(RequestParams requestParams) {
        String sessionId = requestParams.sessionId;
        boolean isPreloadLink = requestParams.preLoad;
        Context context = requestParams.context;
        PositionConfigBean apiPositionConfigBean = requestParams.positionConfig;
        AdWorker worker = requestParams.worker;
        String posId = worker.getPosition();
        final IAdListener2 listener = worker.getADListener();
        AdWorkerParams loaderParams = worker.getParams();
        SceneAdRequest sceneAdRequest = requestParams.sceneAdRequest;
        long requestConfigTimeCost = requestParams.requestConfigTimeCost;
        AdLoaderStratifyGroup displayLoader = null;
        // Drawn once per build, so every loader tagged in this call, in the waterfall loop or in
        // assignCsjTargetIds, shares the same sequence id.
        final int load_csj_seq_id = SceneUtil.newRandomIdInt();
        LogUtils.logd(null, StringDecoder.decode("") + posId + StringDecoder.decode("") + load_csj_seq_id);
        // The ad position type is used both as the key for the strategy config lookup and as the
        // priority of every AdRequest built below.
        int strategyId = apiPositionConfigBean.getAdPositionType();
        //缓存时间

        GlobalConfigBean.StrategyConfig config = AdConfigManager.getInstance().getConfigById(strategyId);
        // Passed to createPositionLoader for every item and ends up in each loader's
        // setCacheExpireTime.
        int cacheInterval = config.oo0oooO;

        // Given to every group through setLoadStartTime. Each loader then copies its group's value
        // into its statistics bean through setStratifyBestWaiting.
        int strategyTimeOut = config.O0O000;



        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = apiPositionConfigBean.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> ecpmConfigs = apiPositionConfigBean.getAdConfig();
        // At most one of csjGroup and strategy is ever created, picked by isPreloadLink. Both stay
        // null if no bidding loader passes the filters.
        TransferAdShower csjGroup = null;
        String target_csj_prime_id = null;
        EcpmFillStrategy strategy = null;


        // For each bidding item, the limits are checked in a fixed order: global, then position,
        // then platform. The first limit reached is reported as finish code 1, 2 or 3 and the item
        // is skipped, so one item gets at most one of these codes.
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            AdLoader adLoader = createPositionLoader(sessionId, context, item, listener, loaderParams, sceneAdRequest, requestConfigTimeCost, posId, worker, cacheInterval);
            if (adLoader == null) {
                String source = item.getAdPlatform();
                LogUtils.loge(null, StringDecoder.decode("") + source);
                LogUtils.loge(null, source + StringDecoder.decode(""));
                continue;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), item.getAdId());

            // LimitChecker has no fields, so making a new one for each item carries nothing
            // between items.
            LimitChecker checker = new LimitChecker();
            if (checker.isGlobalLimitReached(item)) {
                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 1);
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }
            if (checker.isPositionLimitReached(item)) {
                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 2);
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }
            if (checker.isPlatformLimitReached(item)) {
                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 3);
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }



            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Only loaders whose isSupportCalculateECPM returns true join the bidding group.
            // Others are dropped here without any report.
            boolean shouldCheckMaxShowCount = adLoader.isSupportCalculateECPM();
            if (shouldCheckMaxShowCount) {
                // A new AdRequest is built for every eligible loader, but only the first one
                // reaches the group constructor; later ones are discarded once the group exists.
                // Slot index 0 is fixed for the bidding group.
                AdRequest adRequest = new AdRequest();
                adRequest.setWorker(worker);
                adRequest.setSlotIndex(0);
                adRequest.setPosId(posId);
                adRequest.setListener(listener);
                adRequest.setContext(context);
                adRequest.setParams(loaderParams);
                adRequest.setAdType(apiPositionConfigBean.getStgId());
                adRequest.setPriority(strategyId);
                adRequest.setUnitId(sessionId);
                if (isPreloadLink) {
                    // In the preload path the preload-support check comes after the limit checks,
                    // unlike in the waterfall loop. A loader that fails it is reported with code
                    // 508.
                    if (!adLoader.isSupportPreLoad()) {
                        AdStatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        LogUtils.loge(null, StringDecoder.decode("") + item.getAdPlatform());
                        continue;
                    }
                    // The group is created lazily on the first eligible loader and given the
                    // strategy timeout before any loader is appended.
                    if (strategy == null) {
                        strategy = new EcpmFillStrategy(adRequest);
                        strategy.setLoadStartTime(strategyTimeOut);
                    }
                    strategy.appendLoader(adLoader);
                    adLoader.getStatisticsAdBean().setStratifyBestWaiting(strategy.getLoadStartTime());
                } else {
                    if (csjGroup == null) {
                        csjGroup = new TransferAdShower(adRequest);
                        csjGroup.setLoadStartTime(strategyTimeOut);
                    }
                    csjGroup.appendLoader(adLoader);

                    adLoader.getStatisticsAdBean().setStratifyBestWaiting(csjGroup.getLoadStartTime());
                }
            }
        }


        // firstGroup is the head of the waterfall chain and currentGroup its tail. currentSlot
        // starts at -1 so that the first surviving item with any other priority value opens the
        // first group.
        AbstractAdUnit firstGroup = null;
        AbstractAdUnit currentGroup = null;
        int currentSlot = -1;
        for (PositionConfigBean.PositionConfigItem item : ecpmConfigs) {
            Double ecpm = item.getThirdEcpm();
            // In fill-high-ecpm mode, an item is skipped when its third-party ecpm is not above
            // the worker's lowest ecpm. With a lowest value of 50.0, an item at 50.0 is skipped
            // and one at 50.1 is kept; items with a null ecpm are always kept. The skip happens
            // before any loader exists, so nothing is reported.
            boolean is_fillhighecpm_flag = worker.isFillHighEcpmMode();
            if (is_fillhighecpm_flag && worker.getLowestEcmp() != null) {
                if (ecpm != null && worker.getLowestEcmp() >= ecpm) {
                    continue;
                }
            }
            AdLoader adLoader = createPositionLoader(sessionId, context, item, listener, loaderParams, sceneAdRequest, requestConfigTimeCost, posId, worker, cacheInterval);
            if (adLoader == null) {
                LogUtils.loge(null, StringDecoder.decode("") + item.getAdPlatform());
                continue;
            }
            // Here the preload-support check runs before the limit checks, so an item that lacks
            // preload support is reported as 508 and never counted against any limit.
            if (isPreloadLink && !adLoader.isSupportPreLoad()) {
                AdStatisticsReporter.reportAdRequestResult(adLoader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                LogUtils.loge(null, StringDecoder.decode("") + item.getAdPlatform());
                continue;
            }

            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""), item.getAdId());
            LimitChecker checker = new LimitChecker();
            if (checker.isGlobalLimitReached(item)) {
                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 1);
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }
            if (checker.isPositionLimitReached(item)) {
                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 2);
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }
            if (checker.isPlatformLimitReached(item)) {
                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 3);
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                continue;
            }


            // Recording of show counts starts off. It is turned on only when the item has a count
            // key, a real ecpm limit is configured, and the item's ecpm is non-null and at or
            // above that limit.
            adLoader.setNeedRecordShowCount(false);
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            String countKey = item.getRecordShowCountKey();
            if (null == countKey) {
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            } else {
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode("") + countKey);
                int ecpmLimit = apiPositionConfigBean.getEcpmLimit();
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode("") + ecpmLimit);
                // Integer.MAX_VALUE is treated as "no ecpm limit", so the daily count is never
                // checked for this position.
                if (ecpmLimit == Integer.MAX_VALUE) {
                    LogUtils.logi(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                } else {
                    LogUtils.logi(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    LogUtils.logi(StringDecoder.decode(""),
                            StringDecoder.decode("") + ecpm);
                    if (null != ecpm) {
                        // Example: with ecpmLimit 100, an ecpm of 120, maxShowCount 3 and a count
                        // of 3 today, the item is reported as finish code 4 and skipped; with a
                        // count of 2 it is kept with recording on. An ecpm of 90 skips the count
                        // check entirely.
                        if (ecpm >= ecpmLimit) {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            int maxShowCount = item.getMaxShowCount();
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode("") + maxShowCount);
                            // The count comes from AdStatsManager under the item's count key, so
                            // items that share a key also share one daily count.
                            int countOfToday = AdStatsManager.getInstance().getKeyCount(countKey);
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode("") + countOfToday);
                            // Recording is switched on before the count comparison, but a skipped
                            // loader is thrown away, so the flag matters only for kept loaders.
                            adLoader.setNeedRecordShowCount(true);

                            //比较maxCount
                            if (countOfToday >= maxShowCount) {
                                AdStatisticsReporter.reportAdRequestFinish(adLoader.getStatisticsAdBean(), 4);

                                LogUtils.logi(StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""),
                                        StringDecoder.decode(""));
                                LogUtils.logi(StringDecoder.decode(""),
                                        StringDecoder.decode(""));

                                continue;
                            }
                        } else {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                        }
                    } else {
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                }
            }
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));

            // The first waterfall item whose platform matches this name supplies the target id.
            // That item and every later matching loader get the id and the shared sequence id.
            // Matching bidding loaders get the same values later in assignCsjTargetIds.
            if (StringDecoder.decode("").equals(item.getAdPlatform())) {
                if (null == target_csj_prime_id) {
                    target_csj_prime_id = item.getAdId();

                    LogUtils.logd(null, StringDecoder.decode("") + posId + StringDecoder.decode("") + load_csj_seq_id + StringDecoder.decode("") + target_csj_prime_id);
                }
                adLoader.targetCSJPrimeId = target_csj_prime_id;
                adLoader.randomCsjSeqId = load_csj_seq_id;

            }



            // A new group starts only when the priority differs from the previous kept item's, so
            // config order matters. Priorities 1, 1, 2, 1 give three groups, holding two, one and
            // one loaders, and the last 1 does not rejoin the first group.
            int slotIndex = item.getPriorityS();
            if (currentSlot != slotIndex) {
                currentSlot = slotIndex;
                // Unlike the bidding AdRequest, this one carries the item's real priority as its
                // slot index, so each group knows its own slot.
                AdRequest adRequest = new AdRequest();
                adRequest.setWorker(worker);
                adRequest.setSlotIndex(slotIndex);
                adRequest.setPosId(posId);
                adRequest.setListener(listener);
                adRequest.setContext(context);
                adRequest.setParams(loaderParams);
                adRequest.setAdType(apiPositionConfigBean.getStgId());
                adRequest.setUnitId(sessionId);
                adRequest.setPriority(strategyId);
                AbstractAdUnit newGroup;
                if (isPreloadLink) {
                    PreloadChainHandler preloadLink = new PreloadChainHandler(adRequest);
                    // The bidding group, if any, observes each waterfall group of the same mode.
                    // strategy exists only when preloading and csjGroup only otherwise, so each
                    // branch checks just its own one.
                    if (strategy != null) {
                        preloadLink.addObserver(strategy);
                    }
                    preloadLink.setLoadStartTime(strategyTimeOut);
                    newGroup = preloadLink;
                } else {
                    AdChainHandler displayLink = new AdChainHandler(adRequest);
                    if (csjGroup != null) {
                        displayLink.addObserver(csjGroup);
                    }
                    displayLink.setLoadStartTime(strategyTimeOut);
                    newGroup = displayLink;
                }

                // chain the new priority group after the previous one
                if (firstGroup == null) {
                    firstGroup = newGroup;
                } else {
                    // The old tail's parent is set to the new group, so the chain runs from the
                    // first priority run in config order to the last.
                    currentGroup.setParentGroup(newGroup);
                }
                currentGroup = newGroup;

            }
            currentGroup.appendLoader(adLoader);
            // Each loader records the timeout of the group it joined.
            adLoader.getStatisticsAdBean().setStratifyBestWaiting(currentGroup.getLoadStartTime());


        }

        // Runs after both loops because the target id is known only once the waterfall items have
        // been seen, and the bidding loaders were built before that.
        assignCsjTargetIds(csjGroup, strategy, target_csj_prime_id, load_csj_seq_id, posId);
        // The returned object depends on the mode. If the matching bidding group exists, it is
        // returned and the waterfall chain head is attached to it when there is one.
        if (isPreloadLink) {
            if (null != strategy) {
                if (null != firstGroup) {
                    strategy.setStratifyGroup(firstGroup);
                }
                displayLoader = strategy;
            }
        } else {
            if (null != csjGroup) {
                if (null != firstGroup) {
                    csjGroup.setStratifyGroup(firstGroup);
                }
                displayLoader = csjGroup;
            }
        }
        // If there is no bidding group, the chain head is returned. The result is null when no
        // item in either list passed the filters.
        if (displayLoader == null) {
            displayLoader = firstGroup;
        }
        return displayLoader;
    }


    /**
     * Tries the splash factory first and then the component factory, and the first non-null loader
     * wins. It never returns null, since it falls back to a plain AdLoadWorker;
     * createPositionLoader treats that fallback as a rejection, but other callers get it as a
     * working loader.
     */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String posId) {
        AdLoader loader = SplashAdLoaderFactory.createLoader(context, source, item, listener, params, posId);
        if (loader != null) {
            return loader;
        }

        loader = AdComponentLoaderFactory.createLoader(context, source, item, listener, params, posId);
        if (loader != null) {
            return loader;
        }

        loader = new AdLoadWorker(context, source, item, listener, params, posId);
        return loader;
    }


    /**
     * Walks the bidding group's loaders as a linked list from firstLoader through getNextLoader.
     * It uses csjGroup if present, otherwise strategy, which takes an EcpmFillStrategy through its
     * AbstractBiddingAdStrategy parameter. Loaders whose source type equals the decoded name get
     * the target id and sequence id; if no waterfall item matched, the id they get is null.
     */
    private static void assignCsjTargetIds(TransferAdShower csjGroup, AbstractBiddingAdStrategy strategy, String targetCSJPrimeId, int randomCsjSeqId, String posId) {
        LogUtils.logd(null, StringDecoder.decode("") + posId + StringDecoder.decode("") + randomCsjSeqId + StringDecoder.decode("") + targetCSJPrimeId);
        AdLoader loaderGroup;
        if (csjGroup != null) {
            loaderGroup = csjGroup.firstLoader;
        } else {
            if (strategy != null) {
                loaderGroup = strategy.firstLoader;
            } else {
                loaderGroup = null;
            }
        }

        while (null != loaderGroup) {
            String platformId = null;
            // A loader without a source keeps platformId null, and equals on null returns false,
            // so that loader is passed over.
            if (loaderGroup.getSource() != null) {
                platformId = loaderGroup.getSource().getSourceType();
            }
            if (StringDecoder.decode("").equals(platformId)) {
                loaderGroup.targetCSJPrimeId = targetCSJPrimeId;
                loaderGroup.randomCsjSeqId = randomCsjSeqId;
            }
            loaderGroup = loaderGroup.getNextLoader();
        }
    }


    /**
     * A plain mutable holder with no checks. buildStratifiedLoader reads each field once, so
     * changing it after the call has no effect on the groups that were built.
     */
    public static final class RequestParams {
        public String sessionId;
        public boolean preLoad;
        public SceneAdRequest sceneAdRequest;
        public Context context;
        public AdWorker worker;
        public long requestConfigTimeCost;

        public PositionConfigBean positionConfig;
    }

    /**
     * Three independent show-limit checks. Each one reads ShowLimitConfig from AdConfigManager on
     * every call and returns false, so the ad may be requested, when that config or its source
     * limit is missing. The constructor is private, so only the outer class creates instances.
     */
    public static final class LimitChecker {

        private LimitChecker() {
        }

        /**
         * @return true 广告源被全局限制不能请求
         */
        public boolean isGlobalLimitReached(PositionConfigBean.PositionConfigItem item) {
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            String adPlatform = item.getAdPlatform();
            // One platform name is exempt from the global limit and always passes.
            if (adPlatform.equals(StringDecoder.decode(""))) {
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
            GlobalConfigBean.ShowLimitConfig config = AdConfigManager.getInstance().getShowLimitConfig();
            if (null != config) {
                GlobalConfigBean.ShowLimitConfig.SourceLimit globalLimit = config.sourceLimit();
                if (globalLimit != null) {
                    // A maxCount of zero or less turns the global limit off.
                    int maxCount = globalLimit.oo0oooO;
                    if (maxCount > 0) {
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + maxCount);
                        int defaultCount = AdStatsManager.getInstance().getDefaultSourceCount();
                        int sourceCount = AdStatsManager.getInstance().getSourceCount(StringDecoder.decode(""));
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + defaultCount);
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + sourceCount);
                        // The count compared with the limit is the default source count minus the
                        // count for one named source. With maxCount 10 and a default count of 15,
                        // a source count of 6 gives 9 and passes, while a source count of 4 gives
                        // 11 and is blocked.
                        int cacheCount = defaultCount - sourceCount;
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + cacheCount);
                        if (cacheCount >= maxCount) {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            return true;
                        }
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                }
            }
            return false;
        }

        /**
         * {@link GlobalConfigBean.ShowLimitConfig#positionLimitEnabled()}为开关，为true时，单个广告位展示达到{@link GlobalConfigBean.ShowLimitConfig#positionLimit()}里该广告位的次数将无法展示广告
         *
         * @return true 广告源被单个广告位限制不能请求
         */
        public boolean isPositionLimitReached(PositionConfigBean.PositionConfigItem item) {
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            String adPlatform = item.getAdPlatform();
            int adPositionType = item.getAdPositionType();
            // The same style of exemption as in the global check: a matching platform always
            // passes.
            if (adPlatform.equals(StringDecoder.decode(""))) {
                LogUtils.logi(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
            GlobalConfigBean.ShowLimitConfig config = AdConfigManager.getInstance().getShowLimitConfig();
            // The source limit must be non-null here even though only the position map is read
            // afterwards, so a config without one disables position limits too.
            if (config != null && config.sourceLimit() != null) {
                if (config.positionLimitEnabled()) {
                    LogUtils.logi(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    int showCountOfPosition = AdStatsManager.getInstance().getPositionSourceCount(adPositionType);
                    Map<Integer, Integer> positionLimit = config.positionLimit();
                    // Positions missing from the map, or mapped to null or to a value of zero or
                    // less, are unlimited. With a limit of 5, a position that has been shown 5
                    // times is blocked and one shown 4 times passes.
                    if (positionLimit.containsKey(adPositionType)) {
                        Integer limit = positionLimit.get(adPositionType);
                        if (limit != null) {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + limit);
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + showCountOfPosition);
                            if (limit > 0) {
                                if (showCountOfPosition >= limit) {
                                    LogUtils.logi(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    LogUtils.logi(StringDecoder.decode(""),
                                            StringDecoder.decode(""));
                                    return true;
                                }
                                LogUtils.logi(StringDecoder.decode(""),
                                        StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                            }
                        }
                    } else {
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                    }
                } else {
                    LogUtils.logi(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
            return false;
        }

        /**
         * @return true 广告源被平台限制不能请求
         */
        public boolean isPlatformLimitReached(PositionConfigBean.PositionConfigItem item) {
            LogUtils.logi(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            String adPlatform = item.getAdPlatform();
            GlobalConfigBean.ShowLimitConfig config = AdConfigManager.getInstance().getShowLimitConfig();
            if (config != null) {
                GlobalConfigBean.ShowLimitConfig.SourceLimit platformLimit = config.sourceLimit();
                if (platformLimit != null) {
                    // -1 is the default, so a platform that matches none of the four names is
                    // never limited here. Each named platform reads its own SourceLimit field.
                    int maxCount = -1;
                    if (adPlatform.equals(StringDecoder.decode(""))) {
                        maxCount = platformLimit.oo0o0000;
                    } else if (adPlatform.equals(StringDecoder.decode(""))) {
                        maxCount = platformLimit.ooO0OO0;
                    } else if (adPlatform.equals(StringDecoder.decode(""))) {
                        maxCount = platformLimit.O0O000;
                    } else if (adPlatform.equals(StringDecoder.decode(""))) {
                        maxCount = platformLimit.oo0o0oO;
                    }
                    if (maxCount > 0) {
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + adPlatform + StringDecoder.decode("") + maxCount);
                        int sourceCount = AdStatsManager.getInstance().getSourceCount(adPlatform);
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + sourceCount);
                        // Example: with maxCount 20, a platform whose source count is 20 is
                        // blocked and one with a count of 19 passes.
                        if (sourceCount >= maxCount) {
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode("") + adPlatform + StringDecoder.decode(""));
                            LogUtils.logi(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            return true;
                        }
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode("") + adPlatform + StringDecoder.decode(""));
                    } else {
                        LogUtils.logi(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                }
            }
            return false;
        }
    }
}
