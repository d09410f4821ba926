/*
 * WeatherADHolder loads an ad into its LinearLayout through the ad SDK's AdWorker. bind stores the
 * activity and ad id, then calls loadAd. loadAd returns without a request when the container, the
 * ad code or the activity is missing, so the activity must come through bind first. When the
 * worker reports the ad as loaded, the container is cleared and made visible and the ad is shown.
 * When the ad is closed, the layout is hidden with a transparent background.
 */
package com.obraren.weather.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.weather.R;

import unnamed.StringDecoder;
import unnamed.DebugLog2;

public class WeatherADHolder extends RecyclerView.ViewHolder {

    /**
     * 渲染广告的容器
     */
    private LinearLayout adLayout;

    /**
     * 广告id
     */
    private String adId;

    private String adCode;

    private AdCallback listener;

    /**
     * 所属activity
     */
    private Activity activity;

    private String sourceId;

    private String sceneSource;
    private String sceneType;

    public WeatherADHolder(View itemView, String adSource, String type) {

        super(itemView);

        // The scene source and type stay fixed for the holder's life and build the SceneAdPath of
        // every request.
        this.sceneSource = adSource;
        this.sceneType = type;

        initView();
    }

    private void initView() {

        adLayout = (LinearLayout) itemView.findViewById(R.id.ll_ad_layout);
    }

    /**
     * 加载广告
     */
    private void loadAd(final ViewGroup adContainer, String adCode) {

        // Without an activity the worker cannot be built or shown, so a bind with a null activity
        // loads nothing.
        if (adContainer == null || TextUtils.isEmpty(adCode) || activity == null) {
            return;
        }

        // A new AdWorker and request are built on each call, so every bind issues a fresh load.
        SceneAdPath adPath = new SceneAdPath(sceneSource, sceneType);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The passed container is the banner container the worker renders into.
        adWorkerParams.setBannerContainer(adContainer);
        SceneAdRequest mAdRequest = new SceneAdRequest(adCode, adPath);
        final AdWorker mAdWorker = new AdWorker(activity, mAdRequest, adWorkerParams);
        mAdWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {

                adLayout.setVisibility(View.VISIBLE);

                // Views left by an earlier bind are removed before show, so two ads never stack in
                // the same row.
                adContainer.removeAllViews();
                mAdWorker.show(activity);

                // postInvalidate schedules a redraw of the row and may be called off the UI
                // thread.
                itemView.postInvalidate();

                DebugLog2.log(StringDecoder.decode(""), StringDecoder.decode("") + adContainer.getMeasuredHeight());
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // 隐藏广告并恢复背景
                adLayout.setVisibility(View.GONE);
                adLayout.setBackgroundResource(android.R.color.transparent);

                itemView.postInvalidate();
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onAdFailed(String message) {
            }
        });
        // Only the request starts here; showing waits for onAdLoaded above.
        mAdWorker.load();
    }

    /**
     * 绑定数据
     */
    public void bind(Activity activity, final String adId) {
        this.adId = adId;
        this.activity = activity;
        // The holder's own adLayout is the container, and the bound id is the ad code.
        loadAd(adLayout, this.adId);
    }

    /**
     * 设置监听
     */
    public void setListener(AdCallback listener) {

        this.listener = listener;
    }

    public interface AdCallback {
        void onAdReady();
    }
}
