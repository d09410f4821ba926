/*
 * Caches one AdWorker per request key and tracks whether its latest load succeeded, so show
 * requests only reach loaded workers. loadAd creates or reuses the worker, resets its loaded flag,
 * starts loading and reports LOADING. The worker's listener then sets the flag on success and
 * turns each SDK callback into a State code for the caller's FeedAdLoadStatus. showAd rebuilds the
 * same key, checks the flag and posts the show through ThreadUtils.runOnMainThread, where a prior
 * cancel stops it.
 */
package com.obraren.ad;

import android.app.Activity;

import androidx.annotation.IntDef;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog2;
import unnamed.StringDecoder;
import unnamed.ThreadUtils;

public class AutoHandleVideoAd {
    private Activity activity;
    private static final String logTag = StringDecoder.decode("");

    /**
     * Source-retained int constants that let lint check values passed to onStatusChanged; loadAd
     * reports every one except NO_INIT.
     */
    @IntDef({
            State.NO_INIT
            , State.LOADING
            , State.LOADED
            , State.SHOWING
            , State.CLICKED
            , State.LOAD_FAILED
            , State.SHOW_FAIL
            , State.VIDEO_FINISHED
            , State.CLOSE
            , State.SKIPPED_VIDEO
            , State.STIMULATE_SUCCESS
            , State.REWARD_FINISH
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

        int NO_INIT = -1;
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int CLICKED = 3;
        int LOAD_FAILED = 4;
        int SHOW_FAIL = 5;
        //播放结束
        int VIDEO_FINISHED = 6;
        int CLOSE = 7;
        //跳过播放
        int SKIPPED_VIDEO = 8;
        //激励成功
        int STIMULATE_SUCCESS = 9;

        int REWARD_FINISH = 10;
    }


    /**
     * Keyed by the activity source twice followed by the ad product id; loadAd adds entries, and
     * this class never removes them.
     */
    public HashMap<String, AdWorker> adWorkers = new HashMap<>();

    /**
     * Has an entry for every key in adWorkers, because loadAd writes false before it stores a
     * worker; this keeps the unboxing in showAd from meeting null.
     */
    public HashMap<String, Boolean> loadedFlags = new HashMap<>();

    public HashMap<String, Boolean> shownFlags = new HashMap<>();

    /**
     * Nothing in this class clears it, so after cancel every later show task on this instance
     * returns without showing.
     */
    private boolean cancelled;

    public AutoHandleVideoAd(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static accessor the anonymous Runnable in showAd uses to read the flag when the task runs
     * rather than when it was posted.
     */
    public static boolean isCancelled(AutoHandleVideoAd ad) {
        return ad.cancelled;
    }

    /**
     * 显示广告
     *
     * @param activity 展示广告的activity
     */
    public void showAd(final Activity activity, SceneAdRequest adRequest) {
        if (adWorkers == null)
            return;
        final String adPlaceId = adRequest.getAdProductId();
        String source = adRequest.getActivitySource();
        // Built the same way as in loadAd: source "s" and product "p" give "ssp", so the lookup
        // finds the worker loadAd stored.
        String key = adRequest.getActivitySource() + source + adPlaceId;
        final AdWorker worker = adWorkers.get(key);
        // Skips requests whose worker was never created or whose latest load has not reported
        // onAdLoaded; the flag is not cleared after showing, so a second call passes this check
        // again.
        if (worker == null || !loadedFlags.get(key)) {
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the task, so a cancel issued between posting and running still
                // stops the show.
                if (isCancelled(AutoHandleVideoAd.this)) {
                    return;
                }

                worker.show(activity);
            }
        });
    }


    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Returns null without loading when the request or the map is null; otherwise it starts a load
     * and returns the cached or new worker. JSONException is declared because of the
     * JSONObject.put calls.
     */
    public AdWorker loadAd(SceneAdRequest adRequest, final FeedAdLoadStatus feedAdLoadStatus) throws JSONException {
        if (adRequest == null || adWorkers == null)
            return null;
        String adPlaceId = adRequest.getAdProductId();
        String canvasId = adRequest.getActivitySource();
        String source = adRequest.getActivitySource();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), adPlaceId);
        jsonObject.put(StringDecoder.decode(""), canvasId);
        jsonObject.put(StringDecoder.decode(""), source);
        final String key = canvasId + source + adPlaceId;
        AdWorker adWorker = adWorkers.get(key);
        // Reset on every call, so reloading a cached worker makes showAd refuse it until this load
        // reports success.
        loadedFlags.put(key, false);
        if (adWorker == null) {
            // The listener captures this key and the status callback from first creation; later
            // calls for the same key reuse the worker, so their feedAdLoadStatus only receives
            // LOADING.
            adWorker = new AdWorker(activity, adRequest, null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    loadedFlags.put(key, true);
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.LOADED);
                }

                @Override
                public void onAdFailed(String error) {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + error);
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.LOAD_FAILED);
                }

                @Override
                public void onAdShowed() {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.SHOWING);
                }

                @Override
                public void onAdShowFailed() {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.SHOW_FAIL);
                }

                @Override
                public void onAdClicked() {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.CLICKED);
                }

                @Override
                public void onAdClosed() {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.CLOSE);
                }

                @Override
                public void onVideoFinish() {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.VIDEO_FINISHED);
                }

                @Override
                public void onSkippedVideo() {//跳过播放
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.SKIPPED_VIDEO);
                }

                @Override
                public void onRewardFinish() {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.REWARD_FINISH);
                }

                @Override
                public void onStimulateSuccess() {//激励成功
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (feedAdLoadStatus != null)
                        feedAdLoadStatus.onStatusChanged(State.STIMULATE_SUCCESS);
                }
            });
            adWorkers.put(key, adWorker);
        }

        adWorker.load();
        // LOADING is sent after load() returns, so any callback the worker delivers during load()
        // reaches the caller before LOADING.
        if (feedAdLoadStatus != null)
            feedAdLoadStatus.onStatusChanged(State.LOADING);

        return adWorker;
    }

    public interface FeedAdLoadStatus {
        void onStatusChanged(@State int status);
    }
}
