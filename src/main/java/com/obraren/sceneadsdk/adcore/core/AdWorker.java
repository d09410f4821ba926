/*
 * Loads and shows ads for one ad position. load() resolves the position id, fetches the position
 * config, builds a layered loader chain from it and starts that chain. The chain reports back
 * through getADListener(), which forwards to whatever listener is set at that moment. show(),
 * isReady() and getSucceedLoader() act on that chain, so they do nothing useful before a config
 * has been loaded. destroy() drops the listener and the chain, and a config result that arrives
 * afterwards is ignored.
 */
package com.obraren.sceneadsdk.adcore.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCachePool;
import unnamed.AdConfigManager;
import unnamed.AdConfigRepository;
import unnamed.AdLoaderBuilder;
import unnamed.AdLoaderStratifyGroup;
import unnamed.ConfigCallback;
import unnamed.SceneAdSdk;

/** 一个广告位的加载与展示 */
public class AdWorker {
    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener adListener;
    /**
     * Delivers the not-initialised failure on the main thread, after load() has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 产品 id 对应的广告位 id（load 时按配置的映射取） */
    private String positionId;
    /** 按广告位配置建出的分层加载链 */
    private AdLoaderStratifyGroup loaderGroup;
    /**
     * Set by destroy(). It is checked when the config arrives, so a destroyed worker builds no
     * chain.
     */
    private boolean destroyed;

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener adListener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.adListener = adListener;
    }

    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * 取广告位配置（请求失败时用缓存的），按它建出分层加载链并开始加载；链的结果经 getADListener() 送到调用方。
     * SDK 未完整初始化（访客模式不请求）或拿不到配置时，以失败结束
     */
    public void load() {
        // The failure is posted rather than called directly, so the caller gets it asynchronously.
        // The product id is passed as the message, and adListener is read only when the task runs.
        if (!SceneAdSdk.isFullInit()) {
            mainHandler.post(() -> {
                if (adListener != null) {
                    adListener.onAdFailed(request.getAdProductId());
                }
            });
            return;
        }
        final String adProductId = request.getAdProductId();
        // positionId is set before the config request, so getPosition() already returns it while
        // loading.
        positionId = AdConfigManager.getInstance().resolvePositionId(adProductId);
        final String sessionId = SceneUtil.newSessionId();
        // Start time for requestConfigTimeCost; uptimeMillis is monotonic, so wall-clock changes
        // do not skew the cost.
        final long startTime = SystemClock.uptimeMillis();
        AdConfigRepository.getInstance(context).fetchPositionConfig(adProductId, positionId, new ConfigCallback() {
            @Override
            public void onSuccess(PositionConfigBean positionConfigBean) {
                if (destroyed) {
                    return;
                }
                AdLoaderBuilder.RequestParams requestParams = new AdLoaderBuilder.RequestParams();
                requestParams.sessionId = sessionId;
                // False in this class, so a plain AdWorker makes normal requests, not preloads.
                requestParams.preLoad = isCacheMode();
                requestParams.sceneAdRequest = request;
                requestParams.context = context;
                requestParams.worker = AdWorker.this;
                requestParams.requestConfigTimeCost = SystemClock.uptimeMillis() - startTime;
                requestParams.positionConfig = positionConfigBean;
                loaderGroup = AdLoaderBuilder.buildStratifiedLoader(requestParams);
                // No chain could be built from the config, so this counts as a failure with the
                // position id as the message.
                if (loaderGroup == null) {
                    getADListener().onAdFailed(positionId);
                    return;
                }
                // 分层组的 destroyAd() 加载本层所有加载器（失败后交给下一层）
                loaderGroup.destroyAd();
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the message reaches the listener; the error code is dropped.
                getADListener().onAdFailed(message);
            }
        });
    }

    public void show(android.app.Activity activity) {
        // Before a chain exists, or after destroy(), show does nothing.
        if (loaderGroup != null) {
            loaderGroup.showAd(activity, 0);
        }
    }

    /** 广告位 id */
    public String getPosition() {
        // Falls back to the product id until load() has resolved a position id.
        return positionId != null ? positionId : request.getAdProductId();
    }

    /** 加载链自己判断有没有可展示的广告（预加载链不展示；缓存里的广告可能换上来） */
    public boolean isReady() {
        return loaderGroup != null && loaderGroup.isReadyToShow();
    }

    /** 加载链里加载成功、可以展示的那个 */
    public AdLoader getSucceedLoader() {
        return loaderGroup != null ? loaderGroup.createNewLoader() : null;
    }

    private final StringBuilder debugMessage = new StringBuilder();
    /** 每次请求（sessionId）发出的广告源请求数与成功数 */
    private final Map<String, Integer> unitRequestNum = new HashMap<>();
    private final Map<String, Integer> adLoadedSuccessCount = new HashMap<>();

    public AdWorkerParams getParams() {
        return params;
    }

    /** 给分层组的监听：转给调用方的监听（它可能在加载途中换掉） */
    public IAdListener2 getADListener() {
        // Each call makes a new forwarding object. Every method reads adListener at call time and
        // does nothing when it is null, as it is after destroy().
        return new IAdListener2() {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                // The ErrorInfo is dropped; the failure goes to the plain show-failed callback.
                onAdShowFailed();
            }

            @Override
            public void onAdLoaded() {
                if (adListener != null) adListener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String message) {
                if (adListener != null) adListener.onAdFailed(message);
            }

            @Override
            public void onAdClicked() {
                if (adListener != null) adListener.onAdClicked();
            }

            @Override
            public void onAdShowed() {
                if (adListener != null) adListener.onAdShowed();
            }

            @Override
            public void onAdShowFailed() {
                if (adListener != null) adListener.onAdShowFailed();
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) adListener.onAdClosed();
            }

            @Override
            public void onRewardFinish() {
                if (adListener != null) adListener.onRewardFinish();
            }

            @Override
            public void onSkippedVideo() {
                if (adListener != null) adListener.onSkippedVideo();
            }

            @Override
            public void onStimulateSuccess() {
                if (adListener != null) adListener.onStimulateSuccess();
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) adListener.onVideoFinish();
            }
        };
    }

    /**
     * All three cache keys equal the position key, so the normal, position and shared-pool caches
     * use the same key.
     */
    public String getCacheKey() {
        return getPosition();
    }

    public String getNormalCacheKey() {
        return getPosition();
    }

    public String getAdCodeSharePoolCacheKey() {
        return getPosition();
    }

    public String getAdWorkerLog() {
        return getClass().getSimpleName() + " " + getPosition();
    }

    /** 普通模式：不是为缓存池预加载 */
    public boolean isNormalMode() {
        return true;
    }

    /**
     * load() reads this as preLoad; it is false here, so requests from this class are not
     * preloads.
     */
    public boolean isCacheMode() {
        return false;
    }

    /** 以下几种为缓存池预加载的模式，普通的 AdWorker 都不是 */
    public boolean isFillVAdPosIdCacheMode() {
        return false;
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return false;
    }

    public boolean isFillHighEcpmPoolMode() {
        return false;
    }

    public boolean isFillHighEcpmMode() {
        return false;
    }

    public boolean isPushCacheMode() {
        return false;
    }

    /** 填充高价模式下的价格下限；普通模式没有 */
    public Double getLowestEcmp() {
        return null;
    }

    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() {
        return null;
    }

    /** 本广告位缓存中最先可用的 */
    public AdLoader autoGetCache(boolean notify) {
        // Looks up the position cache by getCacheKey(), which is the position id or, before load,
        // the product id.
        return AdCachePool.getPositionCache().getLoader(getCacheKey());
    }

    public AdLoader getCache(String cacheKey, String sessionId) {
        return AdCachePool.getPositionCache().getLoader(cacheKey, sessionId);
    }

    public void autoPutCache(String cacheKey, AdLoader adLoader) {
        AdCachePool.getPositionCache().putLoader(cacheKey, adLoader);
    }

    /** 本广告位缓存的广告并入共享缓存池 */
    public void refreshCacheToAdCachePool(String cacheKey) {
        // Registers the position cache as a child of the shared cache under cacheKey.
        AdCachePool.getSharedCache().addChildRegistry(cacheKey, AdCachePool.getPositionCache());
    }

    /** 共享池里的广告换走了本次请求的广告：本次请求记为由它完成 */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader adLoader) {
        adLoader.setTargetWorker(this, sessionId);
    }

    public void addUnitRequestNum(String sessionId) {
        // Example: the first call for session s stores 1 and the next stores 2.
        unitRequestNum.put(sessionId, getUnitRequestNum(sessionId) + 1);
    }

    public int getUnitRequestNum(String sessionId) {
        Integer num = unitRequestNum.get(sessionId);
        return num != null ? num : 0;
    }

    public void addAdLoadedSuccessCount(String sessionId) {
        Integer num = adLoadedSuccessCount.get(sessionId);
        adLoadedSuccessCount.put(sessionId, num != null ? num + 1 : 1);
    }

    /** 一次请求结束：记下它请求了几个广告源、成功几个 */
    public void uploadAdUnitRequestEvent(String sessionId) {
        Integer succeed = adLoadedSuccessCount.get(sessionId);
        // Logs the session id, the request count and the success count. For example, "s1 3 1"
        // means three requests and one success; a session with no success logs 0.
        LogUtils.logd(getAdWorkerLog(), sessionId + " " + getUnitRequestNum(sessionId) + " " + (succeed != null ? succeed : 0));
    }

    public void appendDebugMessage(String message) {
        debugMessage.append(message).append('\n');
    }

    public void destroy() {
        // The flag stops a pending config callback from building a chain, and clearing the chain's
        // listener stops any further callbacks from it.
        destroyed = true;
        adListener = null;
        if (loaderGroup != null) {
            loaderGroup.clearAdListener();
            loaderGroup = null;
        }
    }
}
