/*
 * Forwards each IAdListener callback, with the same arguments, first to the main listener and then
 * to the extra one, skipping either when it is null. Both targets are fixed at construction. A
 * subclass that overrides a callback must call super, or that callback no longer reaches either
 * listener.
 */
package com.obraren.sceneadsdk.adcore.ad.listener;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

/** 把广告回调转给调用方的监听器（以及一个可选的附加监听器）；子类按需改写某个回调 */
public class SimpleAdListenerProxy extends SimpleAdListener {

    private final IAdListener listener;
    private final IAdListener extra;

    /**
     * Either or both may be null; with both null, every callback does nothing.
     */
    public SimpleAdListenerProxy(IAdListener listener, IAdListener extra) {
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public void onAdLoaded() {
        // The main listener always hears each event before the extra one, and an exception thrown
        // by the main listener keeps the extra one from being called.
        if (listener != null) listener.onAdLoaded();
        if (extra != null) extra.onAdLoaded();
    }

    @Override
    public void onAdFailed(String message) {
        if (listener != null) listener.onAdFailed(message);
        if (extra != null) extra.onAdFailed(message);
    }

    @Override
    public void onAdClicked() {
        if (listener != null) listener.onAdClicked();
        if (extra != null) extra.onAdClicked();
    }

    @Override
    public void onAdShowed() {
        if (listener != null) listener.onAdShowed();
        if (extra != null) extra.onAdShowed();
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) listener.onAdShowFailed();
        if (extra != null) extra.onAdShowFailed();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.onAdClosed();
        if (extra != null) extra.onAdClosed();
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) listener.onRewardFinish();
        if (extra != null) extra.onRewardFinish();
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) listener.onSkippedVideo();
        if (extra != null) extra.onSkippedVideo();
    }

    @Override
    public void onStimulateSuccess() {
        if (listener != null) listener.onStimulateSuccess();
        if (extra != null) extra.onStimulateSuccess();
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) listener.onVideoFinish();
        if (extra != null) extra.onVideoFinish();
    }
}
