package com.obraren.sceneadsdk.adcore.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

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

    public void destroy() {
        adListener = null;
    }
}
