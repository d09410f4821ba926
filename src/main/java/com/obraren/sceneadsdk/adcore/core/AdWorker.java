package com.obraren.sceneadsdk.adcore.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdCachePool;

/** 一个广告位的加载与展示 */
public class AdWorker {
    private final Context context;
    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener adListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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

    /** 没有可用的广告源时，以失败结束；与广告源的回调一样，稍后在主线程送达 */
    public void load() {
        mainHandler.post(() -> {
            if (adListener != null) {
                adListener.onAdFailed(request.getAdProductId());
            }
        });
    }

    public void show(android.app.Activity activity) {
    }

    /** 广告位 id */
    public String getPosition() {
        return request.getAdProductId();
    }

    public boolean isReady() {
        return getSucceedLoader() != null;
    }

    public AdLoader getSucceedLoader() {
        return null;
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
        return new IAdListener2() {
            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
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
        return AdCachePool.getLogger().getLoader(getCacheKey());
    }

    public AdLoader getCache(String cacheKey, String sessionId) {
        return AdCachePool.getLogger().getLoader(cacheKey, sessionId);
    }

    public void autoPutCache(String cacheKey, AdLoader adLoader) {
        AdCachePool.getLogger().putLoader(cacheKey, adLoader);
    }

    /** 本广告位缓存的广告并入共享缓存池 */
    public void refreshCacheToAdCachePool(String cacheKey) {
        AdCachePool.getReporter().addChildRegistry(cacheKey, AdCachePool.getLogger());
    }

    /** 共享池里的广告换走了本次请求的广告：本次请求记为由它完成 */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader adLoader) {
        adLoader.setTargetWorker(this, sessionId);
    }

    public void addUnitRequestNum(String sessionId) {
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
        LogUtils.logd(getAdWorkerLog(), sessionId + " " + getUnitRequestNum(sessionId) + " " + (succeed != null ? succeed : 0));
    }

    public void appendDebugMessage(String message) {
        debugMessage.append(message).append('\n');
    }

    public void destroy() {
        adListener = null;
    }
}
