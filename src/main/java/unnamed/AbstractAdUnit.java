/*
 * Drives one layer of a tiered ad-loading scheme. destroyAd starts every loader in this layer and
 * schedules startLoading after loadStartTime, while each loader result flows through onLoadSucceed
 * or onLoadFailed into handleLoadResult. Before the timer fires, a success whose predecessors all
 * failed is shown at once; other successes are cached, and the lowest-weight one is kept as
 * bestLoader. When the timer fires, startLoading shows a cached loader, or loadAd passes the
 * request to the parent layer or, at the root, to notifyResult. While observers are registered,
 * showLoader, notifyResult and onShowAd send them AdEvents instead of acting directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.Observable;

public abstract class AbstractAdUnit extends AdLoaderStratifyGroup {

    /**
     * 最佳AdLoader
     */
    private AdLoader bestLoader;
    /**
     * 标记是否已经分发了广告
     */
    public boolean adDispatched;
    /**
     * This unit's own slots, filled by updateLoaderSlots and destroyAd; getLoaderSlots may return
     * an ancestor's slots instead.
     */
    private final LoaderSlots loaderSlots = new LoaderSlots();
    /**
     * Bound to the main looper and carries the delayed startLoading;
     * removeCallbacksAndMessages(null) on it cancels that pending start when an ad is shown early
     * or the listener is cleared.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by addObserver.
     */
    public ChangedObservable observers;

    /**
     * Instantiates a new Ad unit.
     *
     * @param adRequest the ad request
     */
    public AbstractAdUnit(AdRequest adRequest) {
        super(adRequest);
    }

    /**
     * Climbs through parents that are AbstractAdUnit and prefers the highest ancestor whose slots
     * have a succeedLoader, else returns this unit's own slots. A parent of another group type
     * ends the climb.
     */
    private LoaderSlots resolveLoaderSlots() {
        AdLoaderStratifyGroup parent = this.parentGroup;
        if (null != parent && parent instanceof AbstractAdUnit) {
            AbstractAdUnit parentUnit = (AbstractAdUnit) parent;
            LoaderSlots parentSlots = parentUnit.resolveLoaderSlots();
            if (parentSlots.succeedLoader != null) {
                return parentSlots;
            }
        }
        return this.loaderSlots;
    }

    private void updateLoaderSlots() {
        //更新当前加载的loader的成功和失败
        //更新succeedLoader
        AdLoader loader = this.firstLoader;
        // Scans only the leading run of loaders that already have a result. succeedLoader becomes
        // the first of them that succeeded, or the last scanned if none did. Example: A failed, B
        // succeeded, C pending gives B; A failed, B failed, C pending also gives B.
        while (null != loader && loader.mHasLoadResult) {
            LoaderSlots slots = this.loaderSlots;
            if (slots.succeedLoader != null) {
                if (!slots.succeedLoader.loadSucceed) {
                    slots.succeedLoader = loader;
                }
            } else {
                slots.succeedLoader = loader;
            }
            loader = loader.getNextLoader();
        }

        //更新fallbackLoader
        LoaderSlots slots = this.loaderSlots;
        // A fallback is picked only once succeedLoader is set: bestLoader first, else the loader
        // after succeedLoader, else the parent's first loader; if none applies, the previous value
        // stays.
        if (slots.succeedLoader != null) {
            if (null != this.bestLoader) {
                slots.fallbackLoader = this.bestLoader;
            } else {
                AdLoader successorLoader = slots.succeedLoader.getNextLoader();
                if (null != successorLoader) {
                    this.loaderSlots.fallbackLoader = successorLoader;
                } else {
                    AdLoaderStratifyGroup parent = this.parentGroup;
                    if (null != parent) {
                        AdLoader parentFirstLoader = parent.firstLoader;
                        if (null != parentFirstLoader) {
                            this.loaderSlots.fallbackLoader = parentFirstLoader;
                        }
                    }
                }
            }
        }
    }

    /**
     * 自身是否缓存了AdLoader 可以使用
     */
    private void startLoading() {
        // Runs on the main handler after loadStartTime; from here on handleLoadResult caches every
        // success instead of showing it.
        this.isReady = true;
        this.fromSharePool = false;
        // A loader already cached under cacheKey is moved to the head and shown right away, marked
        // as coming from the share pool.
        AdLoader loader = getCachedLoader(cacheKey);
        if (null != loader) {
            LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode("") +
                    loader.getPositionId(), this.isRunning);
            insertLoaderFirst(loader);
            this.fromSharePool = true;
            showLoader(loader);
            // 缓存加载进行示意日志请求
            onShowAd();
        } else {
            LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""), this.isRunning);
            // Without a cache hit only the root reports the request here, then loadAd hands off to
            // the parent layer or, at the root, to notifyResult.
            if (this.parentGroup == null) {
                // 无上级group且自身无缓存，触发上报
                onShowAd();
            }
            loadAd();
        }
    }

    /**
     * Posted to the UI thread by notifyResult once createNewLoader found a loader.
     */
    private void dispatchAdLoaded() {
        LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""), this.isRunning);
        if ((null != this.adListener)) {
            this.adListener.onAdLoaded();
        }
    }

    /**
     * Posted to the UI thread by notifyResult when no layer up the chain has a usable loader.
     */
    private void dispatchAdFailed() {
        if (null != this.adWorker) {
            this.adWorker.appendDebugMessage(HiddenStrings.decode(""));
        }
        LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""), this.isRunning);
        if ((null != this.adListener)) {
            this.adListener.onAdFailed(HiddenStrings.decode(""));
        }
    }

    /**
     * Posted to the UI thread by showLoader; details of the shown loader are appended to the
     * worker's debug log before the listener hears onAdLoaded.
     */
    private void dispatchLoaderReady(AdLoader loader) {
        if (null != this.adWorker) {
            this.adWorker.appendDebugMessage(HiddenStrings.decode("") + loader.getSource().getSourceType());
            this.adWorker.appendDebugMessage(HiddenStrings.decode("") + this.stratifyType);
            this.adWorker.appendDebugMessage(HiddenStrings.decode("") + loader.getWeightL());
            this.adWorker.appendDebugMessage(HiddenStrings.decode("") + this.adWorker.isCacheMode());
            this.adWorker.appendDebugMessage(HiddenStrings.decode("") + loader.getPositionId());
        }
        LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""), this.isRunning);
        if ((null != this.adListener)) {
            this.adListener.onAdLoaded();
        }
    }

    /**
     * Success and failure share one path: handleLoadResult decides whether to show, cache or
     * escalate, then onShowAd decides whether to report the request.
     */
    @Override
    public void onLoadFailed(AdLoader loader) {
        LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode("") + loader.getIndex()
                + HiddenStrings.decode("") + loader.getPositionId()
                + HiddenStrings.decode(""), this.isRunning);
        handleLoadResult(loader);
        onShowAd();
    }

    public LoaderSlots getLoaderSlots() {
        return resolveLoaderSlots();
    }

    /**
     * With observers, the loader is announced in an owner-tagged event and showing is left to
     * them. Otherwise the listener is told on the UI thread and the worker refreshes its cache
     * pool for cacheKey; tempLoader is used only for tryReplaceWithSharedCache.
     */
    public void showLoader(AdLoader loader) {
        if (hasObservers()) {
            AdEvent event = new AdEvent(HiddenStrings.decode(""));
            event.owner = this;
            observers.notifyObservers(event);
        } else {
            AdLoader tempLoader = createNewLoader();
            tryReplaceWithSharedCache(tempLoader);
            LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""), this.isRunning);

            ThreadUtils.runInUIThread(() -> dispatchLoaderReady(loader));
            if (null != this.adWorker) {
                this.adWorker.refreshCacheToAdCachePool(cacheKey);
            }
        }
    }

    public void handleLoadResult(AdLoader loader) {
        if (isEmpty()) {
            LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""), this.isRunning);
            return;
        }
        // Slots are refreshed on every result, before the success or failure branch.
        updateLoaderSlots();
        if (loader.loadSucceed) {
            countLoadedSuccess(loader);
            // isReady means startLoading has already run, so a late success is detached and cached
            // rather than shown.
            if (this.isReady) {
                LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode("") +
                        loader.getIndex() + HiddenStrings.decode(""
                ) + loader.getPositionId() + HiddenStrings.decode("") + loader.getPositionId(),
                        this.isRunning);
                detachLoader(loader);
                putCache(cacheKey, loader);
            } else {
                //先前的都失败了，则直接展示
                boolean allPrecedingFailed = allPrecedingFailed(loader);
                //注意避免广告分发的重复调用
                if (!adDispatched && allPrecedingFailed) {
                    // Cancels the pending startLoading so the timer cannot show a second ad after
                    // this early one.
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.fromSharePool = true;

                    LogUtils.logi(this.logTag,
                            this.logMessage + HiddenStrings.decode("") +
                                    loader.getIndex() + HiddenStrings.decode("") +
                                    loader.getPositionId() + HiddenStrings.decode("") +
                                    loader.getPositionId(),
                            this.isRunning);
                    showLoader(loader);
                    adDispatched = true;
                } else {
                    //刷新bestLoader
                    if ((null == this.bestLoader || this.bestLoader.getWeightL() >
                            loader.getWeightL())) {
                        this.bestLoader = loader;
                    }
                    LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode("") +
                            loader.getIndex() + HiddenStrings.decode("") +
                            loader.getPositionId() + HiddenStrings.decode("")
                            + loader.getPositionId(), this.isRunning);
                    detachLoader(loader);
                    putCache(cacheKey, loader);
                }
            }
        } else {
            if (this.isReady) {
                LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""),
                        this.isRunning);
            } else {
                //判断所有先前的失败
                if ((null != this.bestLoader) && !adDispatched &&
                        allPrecedingFailed(this.bestLoader)) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.fromSharePool = true;
                    LogUtils.logi(this.logTag,
                            this.logMessage + HiddenStrings.decode("") +
                                    this.bestLoader.getIndex() + HiddenStrings.decode("") +
                                    this.bestLoader.getPositionId() + HiddenStrings.decode("") +
                                    this.bestLoader.getPositionId(), this.isRunning);
                    insertLoaderFirst(this.bestLoader);
                    showLoader(this.bestLoader);
                    adDispatched = true;
                } else if (allLoadersFailed() && null == this.bestLoader) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.fromSharePool = false;
                    clearFirstLoader(true);
                    if (!this.isReady) {
                        LogUtils.logi(this.logTag,
                                this.logMessage + HiddenStrings.decode(""), this.isRunning);
                        loadAd();
                    }
                }
            }
        }
    }

    @Override
    public AdLoader createNewLoader() {
        // Looks for a usable succeeded loader in this layer, then recursively in each parent; null
        // means no layer up the chain has one.
        AdLoader all = findSucceedLoader();
        if (null != all) {
            return all;
        }
        if (null != this.parentGroup) {
            return this.parentGroup.createNewLoader();
        }
        return null;
    }

    /**
     * loader.loadSucceed tells handleLoadResult which branch to take.
     */
    @Override
    public void onLoadSucceed(AdLoader loader) {
        LogUtils.logi(this.logTag,
                this.logMessage + HiddenStrings.decode("") + loader.getIndex() +
                        HiddenStrings.decode("") + loader.getPositionId() +
                        HiddenStrings.decode(""), this.isRunning);
        handleLoadResult(loader);
        onShowAd();
    }

    @Override
    public void clearAdListener() {
        this.mainHandler.removeCallbacksAndMessages(null);
        super.clearAdListener();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        // A child layer escalates by starting its parent layer's loaders; the root ends the
        // request with notifyResult and marks the ad as dispatched.
        if (null != this.parentGroup) {
            LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""),
                    this.isRunning);
            this.parentGroup.destroyAd();
        } else {
            LogUtils.logi(this.logTag,
                    this.logMessage + HiddenStrings.decode(""), this.isRunning);
            notifyResult();
            adDispatched = true;
        }
    }

    /**
     * 是否有观察者
     */
    public boolean hasObservers() {
        if (null != this.observers && this.observers.countObservers() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 加载本层所有loader，并延时执行startLoading
     */
    @Override
    public void destroyAd() {
        // An empty layer passes straight to loadAd, so empty layers are skipped on the way up.
        if (isEmpty()) {
            loadAd();
            return;
        }
        AdLoader loader = this.firstLoader;
        while (loader != null) {
            LogUtils.logi(this.logTag,
                    this.logMessage + HiddenStrings.decode("") + loader.getIndex() +
                            HiddenStrings.decode("") + loader.getPositionId() +
                            HiddenStrings.decode("") + loader.getSource().getSourceType() +
                            HiddenStrings.decode(""), this.isRunning);
            // Every loader starts at once and counts as one unit request; its result arrives later
            // through onLoadSucceed or onLoadFailed.
            loader.load();
            getAdWorker().addUnitRequestNum(adId);
            loader = loader.getNextLoader();
        }
        // The delay gives early results a chance to be shown first; fallbackLoader starts as the
        // head of this layer.
        this.mainHandler.postDelayed(this::startLoading, this.loadStartTime);
        this.loaderSlots.fallbackLoader = this.firstLoader;
    }

    public void notifyResult() {
        if (hasObservers()) {
            AdEvent event = new AdEvent(HiddenStrings.decode(""));
            observers.notifyObservers(event);
        } else {

            // findSucceedLoader returns nothing unless fromSharePool is set, so a successful
            // shared-cache replacement here enables the lookup below.
            if (tryReplaceWithSharedCache(null)) {
                this.fromSharePool = true;
            }
            //1获取最有可能使用的loader
            AdLoader tempLoader = createNewLoader();

            if (null != tempLoader) {
                this.fromSharePool = true;
                LogUtils.logi(this.logTag,
                        this.logMessage + HiddenStrings.decode(""),
                        this.isRunning);
                ThreadUtils.runInUIThread(() -> dispatchAdLoaded());
            } else {
                LogUtils.logi(this.logTag, this.logMessage + HiddenStrings.decode(""),
                        this.isRunning);
                ThreadUtils.runInUIThread(() -> dispatchAdFailed());
            }
            if (null != this.adWorker) {
                this.adWorker.refreshCacheToAdCachePool(cacheKey);
            }
        }
    }

    public AdLoader findSucceedLoader() {
        // Returns null whenever fromSharePool is false.
        if (fromSharePool) {
            AdLoader result = null;
            if (null != this.firstLoader) {
                //1.获得存储方式緩存的loader
                result = this.firstLoader.getSucceedLoader();
            } else {
                //2.上述也沒有緩存的loader 尝试获取自动緩存的loader
                result = this.getAutoCache(false);
                // When the chain is empty, an auto-cached loader is inserted at the head and the
                // lookup runs again after insertLoaderFirst.
                if (null != result) {
                    LogUtils.logi(this.logTag,
                            this.logMessage + HiddenStrings.decode(""
                            ) + result.getPositionId(), this.isRunning);
                    insertLoaderFirst(result);
                    //递归调用更新
                    result = findSucceedLoader();
                }
            }
            return result;
        }
        return null;
    }

    /**
     * 添加广告监听器
     */
    public void addObserver(AdFillStrategy observer) {
        if (observers == null) {
            observers = new ChangedObservable();
        }
        observers.addObserver(observer);
    }

    /**
     * 上报广告单元请求事件
     */
    @Override
    public void onShowAd() {
        // After total failure, or once all parents are processed without a share-pool ad, only the
        // root reports. After the timer, a usable loader lets any layer report, otherwise only the
        // root does. Any other case reports once all parents are processed.
        if (hasObservers()) {
            AdEvent event = new AdEvent(HiddenStrings.decode(""));
            observers.notifyObservers(event);
        } else {
            if (allLoadersFailed()) {
                if (null == this.parentGroup) {
                    getAdWorker().uploadAdUnitRequestEvent(adId);
                }
                return;
            }
            if ((allParentsProcessed() && !this.fromSharePool)) {
                if (null == this.parentGroup) {
                    getAdWorker().uploadAdUnitRequestEvent(adId);
                }
                return;
            }
            if (this.isReady) {
                //尝试获取loader
                AdLoader loader = createNewLoader();
                if (null != loader) {
                    getAdWorker().uploadAdUnitRequestEvent(adId);
                    return;
                } else if (null == this.parentGroup) {
                    getAdWorker().uploadAdUnitRequestEvent(adId);
                    return;
                }
            }
            if (allParentsProcessed()) {
                getAdWorker().uploadAdUnitRequestEvent(adId);
            }
        }
    }

    /**
     * An {@link Observable} that marks itself changed before notifying.
     */
    public static final class ChangedObservable extends Observable {

        /**
         * java.util.Observable drops notifications unless it is marked changed, so setting the
         * flag here lets every call reach the observers.
         */
        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    }

    /**
     * Message sent to observers; owner is set only on the event from showLoader.
     */
    public static final class AdEvent {

        public static final String EVENT_TYPE_LOAD = HiddenStrings.decode("");
        public static final String EVENT_TYPE_RESULT = HiddenStrings.decode("");

        public final String type;
        public AbstractAdUnit owner;

        public AdEvent(String type) {
            this.type = type;
        }
    }

    /**
     * Two loader references shared through getLoaderSlots; either may be null.
     */
    public static final class LoaderSlots {

        public AdLoader succeedLoader;
        public AdLoader fallbackLoader;
    }

}
