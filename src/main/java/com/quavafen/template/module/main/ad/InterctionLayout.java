/*
 * Loads and shows one ad per showAd call through an AdWorker, using adIdle to track whether an ad
 * is in flight. loadAd clears adIdle, builds a SceneAdRequest, and shows the ad as soon as it
 * loads. Load failure, show failure, close and click all go through resetAdState, which sets
 * adIdle back, clears a stored ad flag and posts CountEvent messages on the default EventBus, each
 * followed by an AdFinishedEvent. Every worker created is kept in adWorkers so that destroyAds can
 * release each one.
 */
package com.quavafen.template.module.main.ad;

import android.app.Activity;
import android.app.Dialog;

import com.quavafen.template.module.main.MainActivity;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdContainerHolder;
import unnamed.AdCounter;
import unnamed.AdFinishedEvent;
import unnamed.AdPrefs;
import unnamed.AdTimer;
import unnamed.AppContextHolder;
import unnamed.Analytics;
import unnamed.AppPrefs;
import unnamed.CountEvent;
import unnamed.DebugLog2;
import unnamed.StringDecoder;

public class InterctionLayout {
    // 当前没有广告在加载或展示
    private boolean adIdle = true;
    /**
     * Holds every worker loadAd creates, including finished ones; destroyAds releases them but
     * leaves the entries in place.
     */
    private List<AdWorker> adWorkers = new ArrayList<>();
    /**
     * No method of this class assigns it, so both readers, onAdClicked and getAdHolder, must
     * handle null.
     */
    private AdContainerHolder adHolder;
    private Activity activity;

    /**
     * Callers can check this before showAd to avoid starting a second load, since showAd itself
     * does not check it.
     */
    public boolean isAdIdle() {
        return adIdle;
    }

    public void showAd(MainActivity activity, String adCode) {
        // Stored before loadAd because the AdWorker constructor reads this.activity rather than
        // the parameter.
        this.activity = activity;
        loadAd(activity, adCode);
        DebugLog2.logDebugWithTag(StringDecoder.DecodeWithDESForUrl4(""),
                StringDecoder.DecodeWithDESForUrl4(""));
    }

    private void loadAd(Activity activity, String adCode) {
        // Marked busy before the worker exists; only resetAdState sets it back to true.
        adIdle = false;
        AdWorkerParams params = new AdWorkerParams();
        SceneAdPath path;
        path = new SceneAdPath(StringDecoder.DecodeWithDESForUrl4(""),
                StringDecoder.DecodeWithDESForUrl4(""));

        SceneAdRequest request = new SceneAdRequest(adCode, path);
        AdWorker mAdWorker = new AdWorker(this.activity, request, params);
        mAdWorker.setAdListener(new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));
                // App-wide count of loaded ads, reset to zero by AdPageActivity; the ad is then
                // shown immediately.
                AdCounter.count++;

                // 广告加载完毕后展示
                mAdWorker.show(activity);
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));
                AdPrefs.putLastShowTime(AppContextHolder.getInstance().getContext(), System.currentTimeMillis());
                // The elapsed value is divided by 1000 with long division below, so 2500 becomes 2
                // and anything under 1000 reports 0.
                long time = AdTimer.getElapsed(StringDecoder.DecodeWithDESForUrl4(""));
                Map<String, Object> map = new HashMap<>();
                map.put(StringDecoder.DecodeWithDESForUrl4(""), time / 1000);
                Analytics.trackEventWithProps(StringDecoder.DecodeWithDESForUrl4(""), map);
                Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));
            }

            @Override
            public void onAdShowFailed() {
                Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));
                DebugLog2.logDebugWithTag(StringDecoder.DecodeWithDESForUrl4(""),
                        StringDecoder.DecodeWithDESForUrl4(""));
                // Failure paths reset state before posting AdFinishedEvent, so subscribers already
                // see adIdle as true.
                onAdFinished(InterctionLayout.this);
                EventBus.getDefault().post(new AdFinishedEvent());
            }

            @Override
            public void onAdFailed(String errMessage) {
                Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));

                DebugLog2.logDebugWithTag(StringDecoder.DecodeWithDESForUrl4(""),
                        StringDecoder.DecodeWithDESForUrl4(""));
                onAdFinished(InterctionLayout.this);
                EventBus.getDefault().post(new AdFinishedEvent());
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                onAdFinished(InterctionLayout.this);
                EventBus.getDefault().post(new AdFinishedEvent());
            }

            @Override
            public void onAdClicked() {
                // A click is handled as the end of the ad: state is reset, the ad container is
                // detached from its parent, and the loader's dialog is dismissed by reflection.
                onAdFinished(InterctionLayout.this);
                if (null != adHolder) {
                    ViewUtils.removeParent(adHolder.getAdContainer());
                }
                if (null != mAdWorker) {
                    dismissAdDialog(mAdWorker.getSucceedLoader());
                }
                EventBus.getDefault().post(new AdFinishedEvent());
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                // Video completion only posts AdFinishedEvent; adIdle stays false until a close,
                // failure or click resets it.
                EventBus.getDefault().post(new AdFinishedEvent());
            }
        });

        mAdWorker.load();
        // Kept regardless of outcome so destroyAds can release it later.
        adWorkers.add(mAdWorker);
        Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));
        // Timing starts only after load() has been called, and onAdShowed reads it back through
        // AdTimer.getElapsed.
        AdTimer.start(StringDecoder.DecodeWithDESForUrl4(""));
    }

    /**
     * Static entry used by the listener callbacks; it only forwards to resetAdState.
     */
    public static void onAdFinished(InterctionLayout adLayout) {
        adLayout.resetAdState();
    }

    private void resetAdState() {
        adIdle = true;
        AdPrefs.putAdFlag(AppContextHolder.getInstance().getContext(), false);
        DebugLog2.logDebugWithTag(StringDecoder.DecodeWithDESForUrl4(""),
                StringDecoder.DecodeWithDESForUrl4(""));
        // At most one of the two flags is cleared per reset: when flag one is set, the enabled
        // flag is left untouched, and either branch posts CountEvent(6). CountEvent(10) is posted
        // on every reset.
        if (AppPrefs.getFlagOne()) {
            AppPrefs.setFlagOne(false);
            EventBus.getDefault().post(new CountEvent(6));
        } else if (AppPrefs.isEnabledFlag()) {
            AppPrefs.setEnabledFlag(false);
            EventBus.getDefault().post(new CountEvent(6));
        }
        EventBus.getDefault().post(new CountEvent(10));
    }

    public static AdContainerHolder getAdHolder(InterctionLayout adLayout) {
        // Returns the field as it is, which may be null.
        return adLayout.adHolder;
    }

    public void destroyAds() {
        // Each non-null worker is destroyed in list order; the list itself is not changed.
        if (null != adWorkers && adWorkers.size() > 0) {
            for (int i = 0; i < adWorkers.size(); i++) {
                AdWorker adWorker = adWorkers.get(i);
                if (null != adWorker) {
                    adWorker.destroy();
                }
            }
        }
    }

    public void dismissAdDialog(Object mLoader) {
        // A null loader returns at once with nothing dismissed.
        if (null == mLoader) {
            return;
        }

        try {
            // Reads a field declared on AdLoader by reflection; if that value is not a Dialog,
            // nothing is dismissed, and any reflection error is only printed.
            Field field = AdLoader.class.getDeclaredField(StringDecoder.DecodeWithDESForUrl4(""));
            field.setAccessible(true);
            Object object = field.get(mLoader);
            if (object instanceof Dialog) {
                Dialog dialog = (Dialog) object;
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
