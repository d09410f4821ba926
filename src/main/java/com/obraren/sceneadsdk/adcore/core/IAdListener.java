/*
 * Callbacks for each stage of an ad: loading, showing, clicks, closing, and video and reward
 * events.
 */
package com.obraren.sceneadsdk.adcore.core;

/** 广告加载、展示各阶段的回调 */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onRewardFinish();

    void onSkippedVideo();

    void onStimulateSuccess();

    void onVideoFinish();
}
