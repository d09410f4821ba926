/*
 * Loads a banner ad into a container supplied by a subclass and refreshes it on a repeating
 * main-thread timer. Callers bind a module with bindAdModule, then call startRefresh, which
 * creates the handler and schedules the first tick; pauseRefresh cancels the pending tick. Each
 * tick runs loadAd and then reschedules itself, so the loop runs until it is paused or the handler
 * is dropped. The ad callbacks collapse the row to zero height through hideAd or expand it to wrap
 * content through showAd. startRefresh, pauseRefresh and both timer steps return early while no
 * module is bound.
 */
package com.obraren.weather.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.tools.holder.BaseHolder;
import com.obraren.weather.model.bean.ADModuleBean;

import unnamed.ActivityStackManager;
import unnamed.DebugLog2;
import unnamed.StringDecoder;

public abstract class BaseInsertADHolder extends BaseHolder {

    public ViewGroup adContainer;
    public String adKey;

    private ADModuleBean adModule;
    public AdWorker adWorker;
    private boolean isLoading;
    /**
     * 广告设置刷新时间间隔，单位毫秒，默认0秒，即立即刷新一次。
     */
    private long refreshDelay = 0 * 10 * 1000;

    /**
     * This holds the elapsedRealtime of the last successful load. loadAd skips requests within 15
     * s of it, and a click resets it to 0 so the next tick may load at once.
     */
    private long lastShowTime;

    private static final String logTag = StringDecoder.decode("");

    private LottieAnimationView loadingAnimation;
    private Handler handler;

    private String sourceName;
    public RecyclerView.LayoutParams placeholderParams;
    private long lastRequestTime;

    private boolean isPaused = false;

    public BaseInsertADHolder(View itemView) {
        super(itemView);
        // This runs from the constructor, so subclass fields are not yet set when it runs. It must
        // assign adContainer, which loadAd, showAd and the callbacks dereference.
        initAdContainer();
    }

    public abstract void initAdContainer();

    /**
     * The runnable is kept in one field so removeCallbacks can cancel exactly the runnable that
     * postDelayed queued.
     */
    private final Runnable refreshRunnable = this::onRefreshTick;

    private void onRefreshTick() {
        loadAd();
        // Rescheduling after loadAd keeps the timer alive even when loadAd returned early. If
        // loadAd dropped the handler, scheduleRefresh posts nothing and the loop ends.
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if (adModule == null) {
            return;
        }
        DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + adModule.adPosition);

        // 固定频率更新广告
        if (handler != null) {
            // Removing first keeps at most one pending tick, however often startRefresh is called.
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, refreshDelay);
            refreshDelay = 20 * 1000;
        }
    }

    private void loadAd() {
        if (adModule == null) {
            return;
        }

        // When the activity-stack manager reports enabled, the holder pauses and drops the
        // handler. No further ticks run until startRefresh creates a new handler.
        if (ActivityStackManager.getInstance().isEnabled()) {
            DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + sourceName);
            pauseRefresh();
            handler = null;
            return;
        }

        // 防止拉取过快
        if ((SystemClock.elapsedRealtime() - lastShowTime < 15 * 1000)) {
            DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + sourceName);
            return;
        }

        String adPosition = adModule.adPosition;

        // An empty position collapses the row instead of sending a request.
        if (TextUtils.isEmpty(adPosition)) {
            hideAd();
            return;
        }
        DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + adPosition + StringDecoder.decode("") + sourceName);

        final SceneAdPath sceneAdPath = new SceneAdPath(StringDecoder.decode(""), adModule.activityId);

        // The tag lets onAdShowFailed confirm that the container still belongs to this module
        // before hiding it.
        adContainer.setTag(adModule);

        Activity activity = ActivityUtils.getActivityByContext(itemView.getContext());
        if (activity != null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(adContainer);
            // Each call that gets this far builds a new worker into the field. If the context has
            // no activity, the old worker, if any, is kept.
            adWorker = new AdWorker(activity, new SceneAdRequest(adPosition, sceneAdPath), adWorkerParams, new SimpleAdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    lastShowTime = 0;
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    hideAd();
                }

                @Override
                public void onAdLoaded() {
                    isLoading = false;
                    isPaused = false;
                    lastShowTime = SystemClock.elapsedRealtime();

                    // showAd expands the row only while the container is still empty, as on the
                    // first load. Old views are then cleared just before the new ad is shown into
                    // the container.
                    showAd();
                    adContainer.removeAllViewsInLayout();
                    if (adWorker != null) {
                        adWorker.show(activity);
                    }
                    DebugLog2.logErrorWithTag(logTag, adPosition + StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(String s) {
                    // Only the loading flag is cleared, so the next tick can retry while the row
                    // keeps its current size.
                    isLoading = false;
                    DebugLog2.logErrorWithTag(logTag, adPosition + StringDecoder.decode(""));
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    DebugLog2.logErrorWithTag(logTag, adPosition + StringDecoder.decode(""));
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                    DebugLog2.logErrorWithTag(logTag, adPosition + StringDecoder.decode(""));
                    // The row hides only if the container still carries this module and nothing
                    // was drawn into it. A failed refresh therefore leaves an ad that is already
                    // shown visible.
                    if (adContainer.getTag() == adModule && adContainer.getChildCount() == 0) {
                        hideAd();
                    }
                }
            });
        }
        // The flag blocks a second load until onAdLoaded or onAdFailed clears it.
        if (!isLoading && adWorker != null) {
            adWorker.load();
            isLoading = true;
        }
    }

    public void hideAd() {
        itemView.setVisibility(View.GONE);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Zero height, on top of GONE, removes the row's space in the list. The cast expects
        // RecyclerView.LayoutParams, which subclasses install in initAdContainer.
        params.height = 0;
        itemView.setLayoutParams(params);
    }

    public void showAd() {
        if (adContainer.getChildCount() == 0) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            params.height = -2;
            itemView.setLayoutParams(params);
            itemView.setVisibility(View.VISIBLE);
        }
    }

    public void pauseRefresh() {
        if (adModule == null) {
            return;
        }

        if (isPaused) {
            return;
        }
        DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + adModule.adPosition + StringDecoder.decode("") + JSON.toJSONString(adModule));
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    public void bindAdModule(ADModuleBean adModule, String adKey) {
        // Binding alone does not load anything; startRefresh must follow.
        this.adModule = adModule;
        this.adKey = adKey;
    }

    public void startRefresh(String fromClass) {
        if (adModule == null) {
            return;
        }
        DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + fromClass + StringDecoder.decode("") + adModule.adPosition + StringDecoder.decode(""));
        sourceName = fromClass;
        // An existing handler is reused, so repeated calls share one timer queue.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        scheduleRefresh();
    }
}
