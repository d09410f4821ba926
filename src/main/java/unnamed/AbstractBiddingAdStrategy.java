/*
 * Runs one bidding round of an ad slot and picks a winner by eCPM. destroyAd starts every loader
 * in the chain and posts a timeout; each loader callback reaches onLoaderResult, which moves the
 * best-priced available loader to the head of the chain and, once parent groups are processed,
 * schedules processLoadResults on the UI thread. processLoadResults compares this level's winner
 * with either the stratify group's slots or the parent group's currentLoader, sends win or loss
 * price notices, and notifies the listener. A server-side (S2S) winner that only holds a price
 * gets a second load, guarded by a handler timeout. The boolean flags below are shared by all of
 * these steps and decide which branch each later call takes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * 竞价广告加载策略基类：并行加载所有广告源，按eCPM选出胜者，
 * 并在分层时与上层策略组的结果进行比较。
 */
public abstract class AbstractBiddingAdStrategy extends AdLoaderStratifyGroup implements AdFillStrategy {

    /**
     * Set true by setParentGroup, and by destroyAd when there is no stratify group. While false,
     * processLoadResults compares the winner against stratifyGroup's slots; while true, it
     * compares against currentLoader.
     */
    public boolean parentAdLoadEnabled;
    /**
     * Set when the final winner is an S2S bidding loader. It makes processLoadResults start the
     * second ad load, and it makes onShowAd wait for adReady or loadCompleted.
     */
    private boolean biddingWinnerS2s; // S2S竞价胜者标记
    /**
     * Set only by onLoadTimeout. After that, onLoaderResult ignores every later result, and
     * processLoadResults no longer waits for parent groups.
     */
    public boolean timeoutReached;
    /**
     * Cleared only when this loader reports a successful load in onLoaderResult. While it is
     * non-null, onLoaderResult returns early for every update.
     */
    private AdLoader delayedLoader; // 高价池模式下等待S2S二次加载的loader
    /**
     * Set by onFallbackDelayed and onBiddingTimeout. It lets processLoadResults run without
     * waiting for parents, and it makes onLoaderResult drop a late result from
     * pendingBiddingLoader.
     */
    public boolean fallbackLoaded;
    /**
     * Group whose succeed and fallback slots are the price bar when parentAdLoadEnabled is false.
     * clearAdListener and destroyAd also pass through to it.
     */
    public AbstractAdUnit stratifyGroup;
    /**
     * True when no parent group was given or the parent returned no loader. It decides how
     * processLoadResults handles a round with no winner.
     */
    public boolean parentFailed;
    /**
     * Set by applyLoadResult. It forces processLoadResults to treat this level as having no
     * winner.
     */
    private boolean loadCompleted;
    /**
     * Once true, later processLoadResults runs only re-cache currentLoader into its parent group.
     * applyLoadResult resets it so a full pass can run again.
     */
    public boolean adReady;
    /**
     * Set by setParentGroup. onShowAd waits until this group's own parents are processed.
     */
    public AbstractAdUnit parentGroup2;
    private AdLoader pendingBiddingLoader; // S2S竞价胜出后等待真实加载结果的loader
    /**
     * The parent group's winning loader. It is the price baseline when a parent load is enabled,
     * and the fallback placed at the head when this level loses or has no winner.
     */
    public AdLoader currentLoader;
    /**
     * Copied from the most recent failed loader. Used only in log lines.
     */
    public String loadFailMessage;
    /**
     * Makes settleBiddingResult do its work only once per instance. Nothing in this class sets it
     * back to false.
     */
    private boolean biddingDone = false;
    /**
     * All timeouts are posted here. Each removeCallbacksAndMessages(null) call drops every pending
     * timeout at once, not just the one it is about.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AbstractBiddingAdStrategy(AdRequest params) {
        super(params);
    }

    /**
     * True when at least one loader passes isLoaderAvailable and has a non-null price.
     */
    private boolean hasSucceedLoader() {
        AdLoader adLoader = findBestSucceedLoader();
        if (adLoader != null) {
            return true;
        }
        return false;
    }

    /**
     * Timeout for the high-price-pool second load. applyLoadResult detaches the loader and reruns
     * processing with loadCompleted set, so this level then reports no winner.
     */
    private void onFallbackDelayed(AdLoader delayed) {
        fallbackLoaded = true;
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        applyLoadResult(delayed);
    }

    /**
     * Posted to the UI thread by processLoadResults when a failed parent still yields a cached
     * loader.
     */
    private void notifyAdLoaded() {
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * 通知所有竞输的竞价源，并把胜者放到队首（只执行一次）
     */
    private void settleBiddingResult() {
        // On a second call the method returns here, so losers are never notified twice.
        if (biddingDone) {
            return;
        }
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
        if (firstLoader == null) {
            return;
        }
        // getSucceedBiddingLoader returns null unless fromSharePool is set. In that case nothing
        // is settled, biddingDone stays false, and a later call can try again.
        AdLoader winner = getSucceedBiddingLoader();
        if (winner == null) {
            return;
        }
        // S2S losers are notified even without a load result, because they bid with a price alone.
        // Client-side bidders are notified only if they actually loaded.
        for (AdLoader curLoader = firstLoader; curLoader != null; curLoader = curLoader.getNextLoader()) {
            if (curLoader != winner && curLoader.isBiddingMode()) {
                if (curLoader.isBiddingModeS2s()) {
                    curLoader.biddingECPMLoss(winner);
                } else if (curLoader.mHasLoadResult && curLoader.loadSucceed) {
                    curLoader.biddingECPMLoss(winner);
                }
            }
        }
        // Emptying the chain and then inserting the winner leaves the winner alone at the head,
        // where createNewLoader and getSucceedBiddingLoader read it.
        clearFirstLoader(false);
        insertLoaderFirst(winner);
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
        biddingDone = true;
    }

    /**
     * Posted to the UI thread when the parent failed and no cached loader could be found either.
     */
    private void notifyAdFailed() {
        AdWorker adWorker = this.adWorker;
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        IAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Fires if the pending S2S winner has not reported within loadStartTime. fallbackLoaded makes
     * onLoaderResult drop its late result, and applyLoadResult reprocesses with no winner.
     */
    private void onBiddingTimeout() {
        fallbackLoaded = true;
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        applyLoadResult(pendingBiddingLoader);
    }

    /**
     * Posted by destroyAd. fromSharePool becomes true only if some loader is already available, so
     * createNewLoader can hand out the head after the timeout.
     */
    private void onLoadTimeout() {
        timeoutReached = true;
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        fromSharePool = hasSucceedLoader();
        scheduleProcess();
    }

    /**
     * Comparison is strictly greater-than, so ties keep the earliest loader. With available prices
     * 5.0, 8.0, 8.0 in chain order, the second loader is returned.
     */
    private AdLoader findBestSucceedLoader() {
        if (firstLoader == null) {
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader curLoader = firstLoader; curLoader != null; curLoader = curLoader.getNextLoader()) {
            if (isLoaderAvailable(curLoader)) {
                // 没有价格的loader不参与比较
                Double ecpm = curLoader.curADSourceEcpmPrice;
                if (ecpm == null) {
                    continue;
                }
                if (bestLoader == null || ecpm > bestLoader.curADSourceEcpmPrice) {
                    bestLoader = curLoader;
                }
            }
        }
        return bestLoader;
    }

    /**
     * Finds the runner-up price for a win notice, skipping the winner. An S2S bidder with a price
     * is returned at once if no best has been found yet, or if it beats the current best. Loaded
     * loaders with a price keep a running maximum. For example, loaded A at 3 followed by S2S B at
     * 5 returns B; if B came first, B is returned without looking at A.
     */
    private AdLoader findBestBiddingCompetitor(AdLoader winner) {
        if (firstLoader == null) {
            return null;
        }
        AdLoader bestLoader = null;
        for (AdLoader curLoader = firstLoader; curLoader != null; curLoader = curLoader.getNextLoader()) {
            if (curLoader == winner) {
                continue;
            }
            if (curLoader.isBiddingMode() && curLoader.isBiddingModeS2s()) {
                if (bestLoader == null) {
                    if (curLoader.curADSourceEcpmPrice != null) {
                        return curLoader;
                    }
                } else if (curLoader.curADSourceEcpmPrice != null && curLoader.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice) {
                    return curLoader;
                }
            }
            if (curLoader.mHasLoadResult && curLoader.loadSucceed) {
                Double ecpm = curLoader.curADSourceEcpmPrice;
                if (ecpm == null) {
                    continue;
                }
                if (bestLoader == null || ecpm > bestLoader.curADSourceEcpmPrice) {
                    bestLoader = curLoader;
                }
            }
        }
        return bestLoader;
    }

    /**
     * Used when a second load fails or times out. loadCompleted makes the next processLoadResults
     * pass see no winner, and adReady is cleared so that pass is not cut short.
     */
    private void applyLoadResult(AdLoader forceWinner) {
        if (forceWinner != null) {
            detachLoader(forceWinner);
        }
        adReady = false;
        fromSharePool = false;
        loadCompleted = true;
        scheduleProcess();
    }

    private void processLoadResults() {
        // After the round is settled, a repeat call only pushes currentLoader back into its parent
        // group's cache. It does nothing if currentLoader is already the head winner here.
        if (adReady) {
            if (currentLoader != null) {
                AdLoader tmp = createNewLoader();
                if (tmp != null && tmp == currentLoader) {
                    return;
                }
                if (currentLoader.getParentAdLoaderStratifyGroup() != null) {
                    currentLoader.getParentAdLoaderStratifyGroup().putCache(cacheKey, currentLoader);
                    if (currentLoader.getTargetWorker() != null) {
                        currentLoader.getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                    }
                }
            }
            return;
        }
        // Waits until the timeout fires, a fallback ends, or every parent is processed. Later
        // callbacks call scheduleProcess again.
        if (!timeoutReached && !fallbackLoaded && !allParentsProcessed()) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            return;
        }

        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
        AdLoader winResult;
        // A completed fallback discards this level's result entirely.
        if (loadCompleted) {
            winResult = null;
        } else {
            winResult = findBestSucceedLoader();
        }
        if (winResult == null) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
        } else {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + winResult.getPositionId()
                    + StringDecoder.decode("") + winResult.getEcpmByProperty());
        }

        // 上层分组中需要与当前胜者比较的loader
        AdLoader submitLoader;
        boolean beatsParent;
        // With no parent load, the stratify group's succeed slot is the bar and its fallback slot
        // is the second chance. Example: winner 10 against a succeed slot of 12. If that slot
        // loaded, this level loses. If it did not load, a fallback of 8 makes this level win, and
        // the fallback becomes the beaten loader.
        if (!parentAdLoadEnabled) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            if (winResult != null) {
                AbstractAdUnit stratifyGroup = this.stratifyGroup;
                if (stratifyGroup != null) {
                    AbstractAdUnit.LoaderSlots slots = stratifyGroup.getLoaderSlots();
                    AdLoader parentWinLoader = slots.succeedLoader;
                    submitLoader = slots.fallbackLoader;
                    double winerPrice = winResult.getEcpm();
                    if (parentWinLoader != null) {
                        double parentSucPrice = parentWinLoader.getEcpm();
                        LogUtils.logi(logTag, logMessage + StringDecoder.decode("")
                                + parentWinLoader.getPositionId() + StringDecoder.decode("") + parentSucPrice);
                        if (!(winerPrice >= parentSucPrice)) {
                            if (!parentWinLoader.loadSucceed) {
                                if (submitLoader == null) {
                                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                                    parentWinLoader = null;
                                    beatsParent = true;
                                } else {
                                    double submitPrice = submitLoader.getEcpm();
                                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("")
                                            + submitLoader.getPositionId() + StringDecoder.decode("") + submitPrice);
                                    if (winerPrice >= submitPrice) {
                                        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                                        parentWinLoader = submitLoader;
                                        beatsParent = true;
                                    } else {
                                        parentWinLoader = null;
                                        beatsParent = false;
                                    }
                                }
                            } else {
                                parentWinLoader = null;
                                beatsParent = false;
                            }
                        } else {
                            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                            beatsParent = true;
                        }
                        // From here on, submitLoader is the beaten upper-level loader, or null. It
                        // is later offered as the price in biddingECPMWin.
                        submitLoader = parentWinLoader;
                    } else if (submitLoader != null) {
                        double submitPrice = submitLoader.getEcpm();
                        LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + submitLoader.getPositionId()
                                + StringDecoder.decode("") + submitPrice);
                        if (winerPrice >= submitPrice) {
                            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                            beatsParent = true;
                        } else {
                            submitLoader = null;
                            beatsParent = false;
                        }
                    } else {
                        submitLoader = null;
                        beatsParent = false;
                    }
                } else {
                    submitLoader = null;
                    beatsParent = false;
                }
            } else {
                submitLoader = null;
                beatsParent = false;
            }
            // Losing to the upper group ends processing here. No listener call and no loss notices
            // are made at this level.
            if (!beatsParent) {
                return;
            }
        } else {
            // With a parent load enabled, the comparison happens below against currentLoader
            // instead.
            submitLoader = null;
            beatsParent = false;
        }

        if (winResult != null) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            // The current-loader comparison runs outside the high-price pool. Inside the pool it
            // runs only when the winner reaches the limit or no limit is set.
            boolean compareWithCurrent = !adWorker.isFillHighEcpmPoolMode();
            boolean fillHighEcpmPoolMode = adWorker.isFillHighEcpmPoolMode();
            Double bidLimitEcpm = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            if (fillHighEcpmPoolMode) {
                // Example: limit 20 and winner 15. The loop starts at winResult itself, so
                // winResult and every loader after it get a loss notice, while loaders before it
                // do not. currentLoader then replaces the chain.
                if (bidLimitEcpm != null && winResult.getEcpmByProperty() < bidLimitEcpm) {
                    // 胜者低于高价池限价，放弃本层结果
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + winResult.positionId
                            + StringDecoder.decode("")
                            + adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()
                            + StringDecoder.decode(""), isRunning);
                    for (AdLoader curLoader = winResult; curLoader != null; curLoader = curLoader.getNextLoader()) {
                        if (curLoader.isBiddingMode()) {
                            if (curLoader.isBiddingModeS2s()) {
                                curLoader.biddingECPMLoss(winResult);
                            } else if (curLoader.mHasLoadResult && curLoader.loadSucceed) {
                                curLoader.biddingECPMLoss(winResult);
                            }
                        }
                    }
                    clearFirstLoader(false);
                    // With fromSharePool set, createNewLoader now returns the head, which is
                    // currentLoader.
                    fromSharePool = true;
                    biddingWinnerS2s = false;
                    if (currentLoader != null) {
                        AdLoaderStratifyGroup parentGroup = currentLoader.getParentAdLoaderStratifyGroup();
                        if (parentGroup != null) {
                            parentGroup.removeLoader(currentLoader, false);
                        }
                        insertLoaderFirst(currentLoader);
                    }
                } else {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("")
                            + adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode(), isRunning);
                    compareWithCurrent = true;
                }
            }
            if (compareWithCurrent) {
                // If parentAdLoadEnabled is false, any path that reaches here has beatsParent
                // true, so this branch runs only when the parent load is enabled and succeeded.
                // parentFailed false implies setParentGroup found a non-null currentLoader.
                if (!beatsParent && (!parentAdLoadEnabled || !parentFailed)) {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("")
                            + winResult.getEcpmByProperty() + StringDecoder.decode("")
                            + currentLoader.getEcpmByProperty(), isRunning);
                    // Ties favour this level: winner 10 against current 10 wins.
                    if (winResult.getEcpmByProperty() >= currentLoader.getEcpmByProperty()) {
                        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                        AdLoader competitor = findBestBiddingCompetitor(winResult);
                        // The win price is the competitor if it beats currentLoader, otherwise
                        // currentLoader. For example, current 8 and competitor 9 report 9;
                        // competitor 7 reports current's 8.
                        winResult.biddingECPMWin(competitor == null
                                || !(competitor.getEcpmByProperty() > currentLoader.getEcpmByProperty()) ? currentLoader
                                : competitor);
                        if (winResult.isBiddingMode() && winResult.isBiddingModeS2s()) {
                            biddingWinnerS2s = true;
                        }
                        insertLoaderFirst(winResult);
                    } else {
                        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                        // Lost to the parent. In the high-price pool, a winner at or above the
                        // limit is still kept, by caching it separately.
                        fromSharePool = true;
                        if (adWorker.isFillHighEcpmPoolMode()
                                && adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode() != null
                                && winResult.getEcpm() >= adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()) {
                            // 本层胜者达到高价池限价，单独放入缓存
                            LogUtils.logi(logTag, logMessage + StringDecoder.decode("")
                                    + adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode(), isRunning);
                            removeLoader(winResult, false);
                            winResult.biddingECPMWin(null);
                            // An S2S winner that only has a price gets its real load now, with
                            // onFallbackDelayed as the timeout. adReady stops further full passes
                            // while it runs.
                            if (winResult.isBiddingModeS2s()) {
                                if (!winResult.loadSucceed) {
                                    adReady = true;
                                    delayedLoader = winResult;
                                    AdLoader delayed = winResult;
                                    handler.postDelayed(() -> onFallbackDelayed(delayed), loadStartTime);
                                    ((BiddingAdLoader) winResult).loadNextAd();
                                }
                            } else if (winResult.loadSucceed) {
                                LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                                putCache(cacheKey, winResult);
                                countLoadedSuccess(winResult);
                            }
                        }
                        if (currentLoader != null) {
                            AdLoaderStratifyGroup parentGroup = currentLoader.getParentAdLoaderStratifyGroup();
                            if (parentGroup != null) {
                                parentGroup.removeLoader(currentLoader, false);
                            }
                        }
                        // currentLoader moves from its parent group to this chain's head, so it
                        // becomes what createNewLoader returns.
                        insertLoaderFirst(currentLoader);
                    }
                } else {
                    // Reached when this level beat the stratify group or the parent failed.
                    if (beatsParent) {
                        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                    }
                    if (parentAdLoadEnabled && parentFailed) {
                        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                    }
                    AdLoader competitor = findBestBiddingCompetitor(winResult);
                    // The win price is submitLoader if it has a load result and beats the
                    // competitor, or if there is no competitor. Otherwise the competitor is used,
                    // which may be null. For example, submit 12 against competitor 9 reports 12;
                    // submit 8 against 9 reports 9.
                    winResult.biddingECPMWin(submitLoader == null || !submitLoader.mHasLoadResult
                            || competitor != null && !(submitLoader.getEcpmByProperty() > competitor.getEcpmByProperty())
                            ? competitor : submitLoader);
                    if (winResult.isBiddingMode() && winResult.isBiddingModeS2s()) {
                        biddingWinnerS2s = true;
                    }
                    insertLoaderFirst(winResult);
                }
            }
        } else {
            // No winner at this level.
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            // With a failed parent, the listener hears loaded if the shared cache supplies a
            // loader, and failed otherwise. Either way the round ends as ready.
            if (parentFailed) {
                tryReplaceWithSharedCache(null);
                if (createNewLoader() != null) {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                    ThreadUtils.runInUIThread(() -> notifyAdLoaded());
                } else {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + loadFailMessage, isRunning);
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                    ThreadUtils.runInUIThread(() -> notifyAdFailed());
                }
                onShowAd();
                adReady = true;
                AdWorker adWorker = this.adWorker;
                if (adWorker != null) {
                    adWorker.refreshCacheToAdCachePool(cacheKey);
                }
                return;
            }
            // The parent succeeded, so its loader becomes the head and the normal finish below
            // reports it.
            LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + loadFailMessage, isRunning);
            fromSharePool = true;
            if (currentLoader != null) {
                AdLoaderStratifyGroup parentGroup = currentLoader.getParentAdLoaderStratifyGroup();
                if (parentGroup != null) {
                    parentGroup.removeLoader(currentLoader, false);
                }
            }
            insertLoaderFirst(currentLoader);
        }
        // Runs after the head is final, so the loss notices compare against the real winner.
        settleBiddingResult();
        // The outcome of the second load arrives through onLoaderResult's pending branch, or
        // through onBiddingTimeout if it takes too long.
        if (biddingWinnerS2s) {
            // S2S胜者尚未加载广告，先发起加载并设置超时
            AdLoader winner = getSucceedBiddingLoader();
            if (winner instanceof BiddingAdLoader && winner.isBiddingMode() && winner.isBiddingModeS2s() && !winner.loadSucceed) {
                pendingBiddingLoader = winner;
                adReady = true;
                handler.postDelayed(() -> onBiddingTimeout(), loadStartTime);
                ((BiddingAdLoader) pendingBiddingLoader).loadNextAd();
                return;
            }
        }
        AdLoader succeedLoader = createNewLoader();
        // onWinnerChanged is called only for bidding or multilevel loaders.
        if (succeedLoader != null && (succeedLoader.isBiddingMode() || succeedLoader.isMultilevelMode())) {
            onWinnerChanged(succeedLoader, currentLoader);
        }
        onShowAd();
        tryReplaceWithSharedCache(succeedLoader);
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        ThreadUtils.runInUIThread(() -> notifyListenerLoaded());
        // adReady is set after the listener call is posted, not after it runs.
        adReady = true;
        AdWorker adWorker = this.adWorker;
        if (adWorker != null) {
            adWorker.refreshCacheToAdCachePool(cacheKey);
        }
    }

    /**
     * 设置父层策略组，并取出其当前的成功loader
     * @param curParentGroup 父层策略组
     */
    private void setParentGroup(AbstractAdUnit curParentGroup) {
        // Called from update when a parent event arrives. Enabling the parent load switches
        // processLoadResults to the currentLoader comparison, and a null parent counts as failed.
        parentGroup2 = curParentGroup;
        parentAdLoadEnabled = true;
        if (parentGroup2 == null) {
            parentFailed = true;
        } else {
            currentLoader = this.parentGroup2.createNewLoader();
            if (currentLoader != null) {
                parentFailed = false;
            } else {
                parentFailed = true;
            }
        }
        if (allParentsProcessed()) {
            scheduleProcess();
        } else {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        }
    }

    /**
     * Used after a pending S2S winner finishes loading. It appends the same debug lines as
     * notifyListenerLoaded, but only logs when a listener is set.
     */
    private void reportAdLoaded() {
        if (adWorker != null) {
            AdLoader curLoader = createNewLoader();
            if (curLoader != null) {
                adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getSource().getSourceType());
                adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getPriorityS());
                adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getWeightL());
                adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.isCacheMode());
                adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getPositionId());
            }
        }
        if (adListener != null) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            adListener.onAdLoaded();
        }
    }

    /**
     * Runs on the UI thread at the normal end of processLoadResults.
     */
    private void notifyListenerLoaded() {
        final AdLoader curLoader = createNewLoader();
        if (adWorker != null && curLoader != null) {
            adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getSource().getSourceType());
            adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getPriorityS());
            adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getWeightL());
            adWorker.appendDebugMessage(StringDecoder.decode("") + adWorker.isCacheMode());
            adWorker.appendDebugMessage(StringDecoder.decode("") + curLoader.getPositionId());
        }
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Returns false if any S2S loader holds a price, any loader has no result yet, or any loader
     * succeeded. An empty chain returns true.
     */
    private boolean isAllLoadFailed() {
        for (AdLoader curLoader = firstLoader; curLoader != null; curLoader = curLoader.getNextLoader()) {
            if (curLoader.isBiddingMode() && curLoader.isBiddingModeS2s()) {
                if (curLoader.isBiddingStatusS2sGetPriceSuccess()) { // S2S价格已获取成功，尚未二次请求
                    return false;
                }
            }

            if (!curLoader.mHasLoadResult) {
                return false;
            }
            if (curLoader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoadFailed(AdLoader loader) {
        // Failure takes the same path as success, so every result re-runs the winner selection.
        LogUtils.logi(logTag, String.format(StringDecoder.decode(""),
                logMessage, loader.getIndex(), loader.curADSourceEcpmPrice, loader.getPositionId(),
                loader.getSource().getSourceType()), isRunning);
        loadFailMessage = loader.loadFailMessage;
        onLoaderResult(loader);
        onShowAd();
    }

    /**
     * An S2S price that has been received but not yet followed by a load callback counts as
     * available. This lets price-only bids compete before their ad loads.
     */
    public boolean isLoaderAvailable(AdLoader loader) {
        if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess()
                && !loader.hasCallBackADLoadORADFailed) { // S2S价格已获取成功，尚未二次请求
            return true;
        }
        return loader.mHasLoadResult && loader.loadSucceed;
    }

    @Override
    public AdLoader createNewLoader() {
        // Returns nothing until fromSharePool is set. With an empty chain, it pulls a loader from
        // the auto cache, puts it at the head, and recurses to read it back through the head.
        if (fromSharePool) {
            if (firstLoader != null) {
                return firstLoader.getSucceedLoader();
            }
            // 当前无loader时，从缓存取出并放入队首后重新获取
            AdLoader selectLoader = getAutoCache(false);
            if (selectLoader != null) {
                LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + selectLoader.getPositionId(), isRunning);
                insertLoaderFirst(selectLoader);
                return createNewLoader();
            }
        }
        return null;
    }

    @Override
    public void onLoadSucceed(AdLoader loader) {
        LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("")
                + loader.getPositionId() + StringDecoder.decode(""), isRunning);
        onLoaderResult(loader);
        onShowAd();
    }

    /**
     * Same gate as createNewLoader, but asks the head for a loader with S2S bids taken into
     * account.
     */
    public AdLoader getSucceedBiddingLoader() {
        if (fromSharePool) {
            if (firstLoader != null) {
                return firstLoader.getSucceedLoaderConsiderS2S();
            }
        }
        return null;
    }

    @Override
    public void clearAdListener() {
        super.clearAdListener();
        if (stratifyGroup != null) {
            stratifyGroup.clearAdListener();
        }
        // Also clears every pending timeout, so no timeout callback fires after the listener is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void loadAd() {
        // Resets the pool flag and reprocesses. Loaders themselves are started in destroyAd, not
        // here.
        fromSharePool = false;
        scheduleProcess();
    }

    /**
     * Central callback for loader results and parent signals. It does nothing when the chain is
     * empty.
     */
    public void onLoaderResult(AdLoader update) {
        if (isEmpty()) {
            return;
        }
        if (pendingBiddingLoader != null && update == pendingBiddingLoader) {
            if (fallbackLoaded) {
                LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                return;
            }
            // Every pending timeout is cleared before the outcome is handled.
            if (update.isBiddingMode() && update.isBiddingModeS2s()) {
                handler.removeCallbacksAndMessages(null);
                // On success, the round finishes here: the winner is counted, onWinnerChanged
                // runs, the listener is told, and the cache is refreshed.
                if (update.loadSucceed) {
                    countLoadedSuccess(update);
                    onWinnerChanged(update, currentLoader);
                    tryReplaceWithSharedCache(createNewLoader());
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                    ThreadUtils.runInUIThread(() -> reportAdLoaded());
                    adReady = true;
                    AdWorker adWorker = this.adWorker;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    return;
                }
                LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + pendingBiddingLoader.getPositionId());
                LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + pendingBiddingLoader.getPositionId(), isRunning);
                // On failure, this level reprocesses with no winner. Execution then falls through
                // to the checks below.
                applyLoadResult(pendingBiddingLoader);
            }
        }
        // While a high-pool second load is active, every update ends here. Only that loader's
        // success caches it and clears the field.
        if (delayedLoader != null) {
            if (update == delayedLoader && update.loadSucceed) {
                handler.removeCallbacksAndMessages(null);
                putCache(cacheKey, update);
                delayedLoader = null;
                LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            } else {
                LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            }
            return;
        }
        if (timeoutReached) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            return;
        }
        // The best available loader moves to the head on every result. Once parents are processed,
        // the timeout is cleared and the round is decided.
        if (isLoaderAvailable(update)) {
            if (update.loadSucceed) {
                countLoadedSuccess(update);
            }
            AdLoader curResult = findBestSucceedLoader();
            if (curResult != null) {
                LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
                removeLoader(curResult, false);
                insertLoaderFirst(curResult);
            }
            if (allParentsProcessed()) {
                handler.removeCallbacksAndMessages(null);
                if (curResult != null) {
                    fromSharePool = true;
                    LogUtils.logi(logTag, logMessage + curResult.getPositionId() + StringDecoder.decode("")
                            + curResult.getSource().getSourceType(), isRunning);
                }
                scheduleProcess();
            } else {
                LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            }
            return;
        }
        // A failed or unavailable update still ends the round if some other loader is available
        // and parents are done.
        if (allParentsProcessed() && hasSucceedLoader()) {
            handler.removeCallbacksAndMessages(null);
            fromSharePool = true;
            scheduleProcess();
            return;
        }
        // When everything failed, the chain is cleared and loadAd reprocesses, which reaches the
        // no-winner branch.
        if (isAllLoadFailed()) {
            handler.removeCallbacksAndMessages(null);
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            clearFirstLoader(true);
            loadAd();
        }
    }

    @Override
    public void destroyAd() {
        // Without a stratify group, the parent is marked enabled and failed, so processing never
        // waits for a parent event.
        if (stratifyGroup != null) {
            stratifyGroup.destroyAd();
        } else {
            parentFailed = true;
            parentAdLoadEnabled = true;
        }
        // An empty chain skips loading and goes straight to processing.
        if (isEmpty()) {
            loadAd();
            return;
        }
        for (AdLoader curLoader = firstLoader; curLoader != null; curLoader = curLoader.getNextLoader()) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + curLoader.getIndex() + StringDecoder.decode("")
                    + curLoader.getPositionId() + StringDecoder.decode("") + curLoader.getSource().getSourceType()
                    + StringDecoder.decode(""), isRunning);
            // Starts every loader at once and counts each request on the worker.
            curLoader.load();
            getAdWorker().addUnitRequestNum(adId);
        }
        // The overall timeout uses the same loadStartTime delay as the second-load timeouts.
        handler.postDelayed(() -> {
            onLoadTimeout();
        }, loadStartTime);
    }

    public void setStratifyGroup(AbstractAdUnit group) {
        stratifyGroup = group;
    }

    public void onParentLoaderProcessed(AdLoader parentLoader) {
        // Marks the parent loader as processed before running it through the normal result path,
        // so allParentsProcessed can succeed there.
        parentLoader.markParentHasProcess();
        onLoaderResult(parentLoader);
    }

    public AbstractAdUnit getParentGroup2() {
        return stratifyGroup;
    }

    public void scheduleProcess() {
        // All decision passes run on the UI thread through this call.
        ThreadUtils.runInUIThread(() -> processLoadResults(), false);
    }

    @Override
    public void onShowAd() {
        // Uploads the request event only after parent processing is done. For an S2S winner, it
        // waits until the ad is ready with a loader, or until its load has completed.
        AdLoaderStratifyGroup parentGroup = this.parentGroup2;
        if (parentGroup != null) {
            if (!parentAdLoadEnabled) {
                return;
            }
            if (!parentGroup.allParentsProcessed()) {
                return;
            }
        } else if (!parentAdLoadEnabled) {
            return;
        }
        if (biddingWinnerS2s) {
            if (adReady && createNewLoader() != null) {
                getAdWorker().uploadAdUnitRequestEvent(adId);
                return;
            }
            if (!loadCompleted) {
                return;
            }
        }
        if (!allParentsProcessed()) {
            return;
        }
        getAdWorker().uploadAdUnitRequestEvent(adId);
    }

    @Override
    public void update(Observable o, Object arg) {
        // The first event type re-runs processing and the upload check. The second installs the
        // event's owner as the parent group.
        if (arg instanceof AbstractAdUnit.AdEvent) {
            AbstractAdUnit.AdEvent event = (AbstractAdUnit.AdEvent) arg;
            String evtType = event.type;
            if (StringDecoder.decode("").equals(evtType)) {
                scheduleProcess();
                onShowAd();
                return;
            }
            if (StringDecoder.decode("").equals(evtType)) {
                this.setParentGroup(event.owner);
            }
        }
    }

    /**
     * Receives the new winner and the parent's currentLoader. It is called from processLoadResults
     * and from the pending S2S success path.
     */
    public abstract void onWinnerChanged(AdLoader adLoader, AdLoader ctrAdLoader);

}
