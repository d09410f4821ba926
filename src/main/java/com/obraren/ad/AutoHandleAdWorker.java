/*
 * Gates ad loading and showing behind AdGate.isAdBlocked(): when it reports blocked, load and show
 * skip the superclass, report onAdFailed or onAdShowFailed through the listener proxy, and write a
 * debug log line. setAdListener wraps every listener it is given, including null, in
 * ProxyAdListener before passing it to the superclass. It keeps that wrapper in proxyListener so
 * the blocked paths can notify the caller without their own null checks. Each constructor ends by
 * calling setAdListener, so proxyListener is set once construction finishes.
 */
package com.obraren.ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

import unnamed.AdGate;
import unnamed.DebugLog2;
import unnamed.StringDecoder;

/*
按开关拦截广告加载与展示，监听采用代理模式
 */
public class AutoHandleAdWorker extends AdWorker {
    private static final String logTag = StringDecoder.decode("");
    /**
     * Forwards each IAdListener callback unchanged to the wrapped listener; with a null listener
     * every callback does nothing, so the proxy can always be installed.
     */
    public static class ProxyAdListener implements IAdListener{
        private final IAdListener iAdListener;

        public ProxyAdListener(IAdListener iAdListener) {
            this.iAdListener = iAdListener;
        }

        @Override
        public void onAdLoaded() {
            if (iAdListener != null) {
                iAdListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String error) {
            if (iAdListener != null) {
                iAdListener.onAdFailed(error);
            }
        }

        @Override
        public void onAdShowed() {
            if (iAdListener != null) {
                iAdListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (iAdListener != null) {
                iAdListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            if (iAdListener != null)
                iAdListener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (iAdListener != null)
                iAdListener.onAdClosed();
        }

        @Override
        public void onVideoFinish() {
            if (iAdListener != null)
                iAdListener.onVideoFinish();
        }

        @Override
        public void onSkippedVideo() {
            if (iAdListener != null)
                iAdListener.onSkippedVideo();
        }

        @Override
        public void onRewardFinish() {
            if (iAdListener != null)
                iAdListener.onRewardFinish();
        }

        @Override
        public void onStimulateSuccess() {
            if (iAdListener != null)
                iAdListener.onStimulateSuccess();
        }
    }


    /**
     * Replaced on each setAdListener call; the blocked branches of load and show report through
     * whichever wrapper was installed last.
     */
    public ProxyAdListener proxyListener;

    public AutoHandleAdWorker(Activity activity, @NonNull SceneAdRequest adRequest) {
        super(activity, adRequest);
        // Installs an empty proxy so the blocked paths in load and show have a listener to call.
        setAdListener(null);

    }

    public AutoHandleAdWorker(Activity activity, @NonNull SceneAdRequest adRequest, AdWorkerParams adWorkerParams) {
        super(activity, adRequest, adWorkerParams);
        setAdListener(null);
    }

    public AutoHandleAdWorker(Activity activity, @NonNull SceneAdRequest adRequest, AdWorkerParams adWorkerParams, IAdListener iAdListener) {
        super(activity, adRequest, adWorkerParams, iAdListener);
        // Routes the same listener through setAdListener too, so the superclass is also handed the
        // proxy wrapping it.
        setAdListener(iAdListener);
    }

    @Override
    public void load() {
        // When blocked, no load starts, and the caller learns of it through onAdFailed with an
        // empty error string.
        if (!Boolean.valueOf(AdGate.isAdBlocked())) {
            super.load();
        }else {
            if (proxyListener != null)
                proxyListener.onAdFailed("");
            DebugLog2.logDebugWithTag(logTag,StringDecoder.decode(""));
        }
    }


    //传入的监听统一用代理包装
    @Override
    public void setAdListener(IAdListener iAdListener) {
        proxyListener = new ProxyAdListener(iAdListener);
        super.setAdListener(proxyListener);
    }

    @Override
    public void show(Activity activity) {
        // Uses the same gate as load, so a worker that loaded before blocking was switched on
        // shows nothing and reports onAdShowFailed instead.
        if (!Boolean.valueOf(AdGate.isAdBlocked())) {
            super.show(activity);
        }else {
            if (proxyListener != null)
                proxyListener.onAdShowFailed();
            DebugLog2.logDebugWithTag(logTag,StringDecoder.decode(""));
        }
    }
}
