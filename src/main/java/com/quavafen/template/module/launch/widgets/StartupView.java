/*
 * Splash view that loads one ad into its adContainer and reports the end of the splash to a single
 * callback. start() builds an AdWorker with that container and a listener. A loaded ad hides the
 * progress bar and is shown, while a failed load, a failed show, a close or a skip each end in
 * finish(). The finished flag lets the end happen at most once: finish() destroys the worker and
 * calls the callback, and detaching from the window destroys the worker without calling the
 * callback.
 */
package com.quavafen.template.module.launch.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.quavafen.template.databinding.ViewMainStartupBinding;

import unnamed.AdCloseCallback;
import unnamed.StringDecoder;

/**
 * 启动页：请求开屏广告，广告关闭或失败后回调 {@link AdCloseCallback}
 */
public class StartupView extends RelativeLayout {

    private final ViewMainStartupBinding binding;
    private AdCloseCallback finishCallback;
    private AdWorker adWorker;
    /**
     * Set by finish() or by detaching; once true, later ad events are ignored and the callback is
     * not called again.
     */
    private boolean finished;

    public StartupView(Context context) {
        this(context, null);
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMainStartupBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFinishCallback(AdCloseCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void start() {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(binding.adContainer);
        // The cast requires the view's context to be the Activity itself; any other context type
        // throws ClassCastException here.
        adWorker = new AdWorker((Activity) getContext(), new SceneAdRequest(StringDecoder.decode("")), params, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // An ad that loads after the splash has already ended is not shown.
                if (finished) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                adWorker.show((Activity) getContext());
            }

            @Override
            public void onAdFailed(String message) {
                finish();
            }

            @Override
            public void onAdShowFailed() {
                finish();
            }

            @Override
            public void onAdClosed() {
                finish();
            }

            @Override
            public void onSkippedVideo() {
                finish();
            }
        });
        adWorker.load();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window before the splash ends stops the ad but does not call the callback,
        // so no navigation starts from a view that is going away.
        if (!finished) {
            finished = true;
            if (adWorker != null) {
                adWorker.destroy();
            }
        }
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (adWorker != null) {
            adWorker.destroy();
        }
        if (finishCallback != null) {
            finishCallback.onClose();
        }
    }
}
