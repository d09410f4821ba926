/*
 * Keeps one tier of ad loaders as a doubly linked chain from firstLoader to lastLoader, in which
 * each node links to its neighbours and back to its owning group. Subclasses supply loading,
 * showing, destroying and the success/failure hooks. Loaders report results through
 * postLoadSucceed and postLoadFailed, which move to the UI thread and fire a hook at most once per
 * loader, marking the loader as processed first. The chain queries read those marks and the
 * loaders' own result flags. Moving a loader between groups goes through removeLoader, which
 * forwards to whichever group owns the loader, and tryReplaceWithSharedCache can swap in a
 * higher-eCPM loader from the shared pool as the head.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

public abstract class AdLoaderStratifyGroup {

    /**
     * Can be null; notifyShowFailed checks it before use, and clearAdListener nulls it here and in
     * every parent group up the chain.
     */
    @Nullable
    public IAdListener2 adListener;
    // 分层组对应的广告位类型
    public final int stratifyType;
    /**
     * setParentGroup only accepts a group of exactly the same runtime class; clearAdListener walks
     * this link upward.
     */
    public AdLoaderStratifyGroup parentGroup;
    public final Context context;
    public final AdWorker adWorker;
    public final AdWorkerParams workerParams;
    public final String cacheKey;
    public final String groupName;

    /**
     * Set only when tryReplaceWithSharedCache installs a pool loader while the group had no
     * current loader.
     */
    public boolean fromSharePool;

    public long loadStartTime;

    public boolean isRunning;

    public boolean isReady;

    // 每组广告是一个链表，firstLoader表示链表头部
    public AdLoader firstLoader;

    /**
     * Tail of the chain, kept by appendLoader, insertLoaderFirst and removeLoaderFromChain so
     * appends need no walk.
     */
    public AdLoader lastLoader;

    public String logTag;
    public String logMessage;
    /**
     * Key for the worker's cache lookups in getCachedLoader and for the success count in
     * countLoadedSuccess.
     */
    public String adId;

    /**
     * 优先级
     */
    private final int priority;

    /**
     * Copies request data and takes cacheKey and the log prefix from the request's worker, so that
     * worker must be non-null.
     */
    public AdLoaderStratifyGroup(AdRequest request) {
        this.adWorker = request.getWorker();
        this.adId = request.getUnitId();
        this.stratifyType = request.getSlotIndex();
        this.groupName = request.getPosId();
        this.cacheKey = adWorker.getCacheKey();
        this.adListener = request.getListener();
        this.workerParams = request.getParams();
        this.context = request.getContext();
        this.priority = request.getPriority();

        logTag = adWorker.getAdWorkerLog() + StringDecoder.decode("");
    }

    public abstract AdLoader createNewLoader();

    /**
     * 是否有可展示的广告
     */
    public abstract boolean isReadyToShow();

    /**
     * 显示广告
     */
    public abstract void showAd(Activity activity, int stratifyPosition);

    /**
     * 加载广告
     */
    public abstract void loadAd();

    /**
     * 销毁广告
     */
    public abstract void destroyAd();

    public abstract void onShowAd();

    /**
     * 广告加载成功的回调
     *
     * @param adLoader
     */
    public abstract void onLoadSucceed(AdLoader adLoader);

    public abstract void onLoadFailed(AdLoader adLoader);

    /**
     * Walks the next links from the head; an empty chain gives 0.
     */
    public int getLoaderCount() {
        int count = 0;
        AdLoader itemLoader = this.firstLoader;
        while (itemLoader != null) {
            itemLoader = itemLoader.getNextLoader();
            count++;
        }
        return count;
    }


    /**
     * 向当前分组的链表末尾添加一个广告请求
     *
     * @param adLoader 将要添加的广告
     */
    public void appendLoader(AdLoader adLoader) {
        // Once linked as tail, the loader's index is its position counted from the head; appending
        // to a two-loader chain gives index 2.
        if (this.firstLoader == null) {
            // 如果当前链表为null，则初始化一个头节点
            this.firstLoader = adLoader;
        } else {
            // 如果链表有头节点，则在链表的最后添加当前新的adloader
            lastLoader.setNextLoader(adLoader);
            adLoader.setPreLoader(lastLoader);
        }
        lastLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }


    /**
     * 计算当前广告请求处于当前分层分组的第几位
     *
     * @param loader 广告请求
     */
    public int indexOfLoader(AdLoader loader) {
        // Returns -1 for an empty chain. A loader that isn't in the chain gets the chain's length,
        // because the walk ends at null; with three loaders that is 3.
        AdLoader itemLoader = this.firstLoader;
        // 链表为空时返回-1
        if (itemLoader == null) {
            return -1;
        }
        int index = 0;
        while (itemLoader != null && itemLoader != loader) {
            itemLoader = itemLoader.getNextLoader();
            index++;
        }
        return index;
    }

    // 从所属分组的链表中摘除该广告请求，不属于本组时交给其所属分组处理
    private void removeLoaderFromChain(AdLoader adLoader, boolean callDisconnect) {
        // Only the owning group edits its own links, so a loader held by another group is handed
        // to that group. One with no owning group is left alone and isn't disconnected.
        if (adLoader == null) {
            return;
        }
        AdLoaderStratifyGroup parentGroup = adLoader.getParentAdLoaderStratifyGroup();
        if (parentGroup != this) {
            if (parentGroup != null) {
                parentGroup.removeLoaderFromChain(adLoader,callDisconnect);
            }
        } else {
            AdLoader findLoader = this.firstLoader;
            if (findLoader != adLoader) {
                while (findLoader != null && findLoader != adLoader) {
                    findLoader = findLoader.getNextLoader();
                }
                if (findLoader == this.firstLoader) {
                    findLoader = null;
                }
            }
            // Unlinks by position: a new head, a new tail, or bridging the neighbours; the removed
            // node's own links are then cleared.
            if (findLoader != null) {
                if (findLoader == this.firstLoader) {
                    this.firstLoader = findLoader.getNextLoader();
                } else if (findLoader == this.lastLoader) {
                    this.lastLoader = findLoader.getPreLoader();
                    findLoader.getPreLoader().setNextLoader(null);
                } else {
                    findLoader.getPreLoader().setNextLoader(findLoader.getNextLoader());
                    findLoader.getNextLoader().setPreLoader(findLoader.getPreLoader());
                }

                findLoader.setPreLoader(null);
                findLoader.setNextLoader(null);
            }
            if (callDisconnect) {
                adLoader.disconnect();
            }
        }
    }

    /**
     * True for an empty chain. Any loader still waiting for a result, or one that succeeded, makes
     * it false.
     */
    public boolean allLoadersFailed() {
        for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (!loader.mHasLoadResult) {
                return false;
            }

            if (loader.loadSucceed) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every loader has been through notifyLoadSucceed or notifyLoadFailed; an empty
     * chain gives true.
     */
    public boolean allParentsProcessed() {
        for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNextLoader()) {
            if (!loader.isParentHasProcess()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks from the head toward adLoader and answers false on a pending or successful loader. It
     * stops early, true, when the next loader's weight exceeds adLoader's. Example: A(w5), B(w3),
     * then adLoader C(w4) with A and B failed gives true; if A is still pending it gives false.
     */
    public boolean allPrecedingFailed(AdLoader adLoader) {
        AdLoader loaderIt = this.firstLoader;
        while (loaderIt != adLoader) {
            if (!loaderIt.mHasLoadResult) {
                return false;
            }

            if (loaderIt.loadSucceed) {
                return false;
            }

            loaderIt = loaderIt.getNextLoader();
            if (loaderIt == null || loaderIt.getWeightL() > adLoader.getWeightL()) {
                break;
            }
        }
        return true;
    }


    public boolean isEmpty() {
        if (firstLoader == null) {
            return true;
        } else {
            return false;
        }
    }

    public AdLoader getAutoCache(boolean notify) {
        return this.adWorker.autoGetCache(notify);
    }

    public AdLoader getCachedLoader(String key) {
        return this.adWorker.getCache(key, adId);
    }

    public void putCache(String code, AdLoader adLoader) {
        this.adWorker.autoPutCache(code, adLoader);
    }

    public void detachLoader(AdLoader adLoader) {
        removeLoader(adLoader, true);
    }

    /**
     * Makes adLoader the sole head and tail. If another group owned it, it is first removed and
     * disconnected there, then the fields are set again and ownership moves to this group.
     */
    public void setHeadLoader(AdLoader adLoader) {
        this.firstLoader = adLoader;
        this.lastLoader = firstLoader;
        AdLoaderStratifyGroup parentGroup = adLoader.getParentAdLoaderStratifyGroup();
        if (parentGroup != this) {
            detachLoader(adLoader);
            this.firstLoader = adLoader;
            this.lastLoader = firstLoader;
            firstLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    /**
     * 清空链表头部，可选择同时销毁头部的广告
     *
     * @param destroy 是否销毁头部的广告
     */
    public void clearFirstLoader(boolean destroy) {
        // Only the head reference is dropped; the tail and the other nodes' links are left as they
        // were.
        if (this.firstLoader == null) {
            return;
        }
        if (destroy) {
            this.firstLoader.destroy();
        }
        this.firstLoader = null;
    }

    /**
     * Removes root from its current group without disconnecting it, then links it in front of the
     * old head. If the old head had no successor it becomes the tail, and root's index comes out
     * as 0.
     */
    public void insertLoaderFirst(AdLoader root) {
        if (root == this.firstLoader) {
            return;
        }
        removeLoader(root, false);
        if (this.firstLoader != null) {
            this.firstLoader.setPreLoader(root);
            root.setNextLoader(this.firstLoader);
            if (this.firstLoader.getNextLoader() == null) {
                this.lastLoader = this.firstLoader;
            }
        } else {
            root.setPreLoader(null);
            root.setNextLoader(null);
            this.lastLoader = root;
        }

        this.firstLoader = root;
        root.setParentAdLoaderStratifyGroup(this);
        root.setCurrentIndex(indexOfLoader(root));
    }

    public void removeLoader(AdLoader adLoader, boolean callDisconnect) {
        removeLoaderFromChain(adLoader, callDisconnect);
    }

    public void notifyShowFailed(ErrorInfo errorInfo) {
        if (adListener == null) {
            return;
        }
        adListener.onAdShowFailed(errorInfo);
    }

    /**
     * hasCallBackADLoadORADFailed is shared by both notify methods, so after a success has been
     * reported, a later failure for the same loader is ignored, and the reverse. The processed
     * mark is set before the hook so that allParentsProcessed already sees it during the hook.
     */
    private void notifyLoadSucceed(AdLoader adLoader) {
        if (adLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        adLoader.markParentHasProcess();
        onLoadSucceed(adLoader);
        adLoader.hasCallBackADLoadORADFailed = true;
    }

    private void notifyLoadFailed(AdLoader adLoader) {
        if (adLoader.hasCallBackADLoadORADFailed) {
            return;
        }
        adLoader.markParentHasProcess();
        onLoadFailed(adLoader);
        adLoader.hasCallBackADLoadORADFailed = true;
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return this.parentGroup;
    }

    public void setParentGroup(AdLoaderStratifyGroup group) {
        // A null group throws NullPointerException from getClass; a group of another subclass
        // throws IllegalArgumentException.
        if (group.getClass() != this.getClass()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.parentGroup = group;
    }

    public void clearAdListener() {
        this.adListener = null;

        if (this.parentGroup != null) {
            this.parentGroup.clearAdListener();
        }
    }

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * 尝试用共享缓存池中的广告替换当前广告
     *
     * @param adLoader 当前adloader
     * @return true 发生过替换
     */

    public boolean tryReplaceWithSharedCache(AdLoader adLoader) {
        // Not available without a worker or outside normal mode.
        if (adWorker == null) {
            return false;
        }

        if (!adWorker.isNormalMode()) {
            return false;
        }

        AdLoader spec = AdCachePool.getSharedCache().getLoader(adWorker.getAdCodeSharePoolCacheKey());
        if (spec != null) {
            // A pool entry whose target is this same worker is not taken.
            if (spec.getTargetWorker() == adWorker) {
                return false;
            }

            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
            // With no current loader, the pool's loader is taken as the new head whatever its
            // eCPM.
            if (adLoader == null) {
                adLoader = AdCachePool.getSharedCache().findLoader(adWorker.getAdCodeSharePoolCacheKey());
                if (adLoader != null) {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                    setHeadLoader(adLoader);
                    fromSharePool = true;
                    return true;
                }
            } else {
                // Replaces only on a strictly lower eCPM: current 10 against pool 15 swaps, equal
                // values keep the current loader. The old loader is disconnected, put in the
                // worker cache under cacheKey, and its target worker is updated before the pool
                // loader becomes the head.
                if (adLoader.getEcpm() < spec.getEcpm()) {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                    AdLoader sharedLoader = AdCachePool.getSharedCache().findLoader(adWorker.getAdCodeSharePoolCacheKey());
                    if (sharedLoader != null) {
                        detachLoader(adLoader);
                        putCache(cacheKey, adLoader);
                        if (adLoader.getTargetWorker() != null) {
                            adLoader.getTargetWorker().updateUnitBeanByShareCachePoolAd(adLoader.getSessionId(), adLoader);
                        }
                        setHeadLoader(sharedLoader);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Queues the callback on the UI thread, so the subclass hook runs there and later than this
     * call.
     */
    public void postLoadSucceed(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> {
            notifyLoadSucceed(adLoader);
        }, false);

    }

    public void postLoadFailed(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> {
            notifyLoadFailed(adLoader);
        },false);
    }

    public AdWorker getAdWorker() {
        return adWorker;
    }

    /**
     * Counts against adId; the adLoader argument isn't read.
     */
    public void countLoadedSuccess(AdLoader adLoader) {
        getAdWorker().addAdLoadedSuccessCount(adId);
    }
}
