/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first response returned, wraps it in
 * a BaiduNativeAd for display and reports each outcome to the ad listener. loadAfterInit starts
 * the request, and its callback sets nativeResponse and nativeAdData, which doShow and
 * biddingECPMLoss later read, so those two act on the ad only after a successful load. On an
 * error, a no-ad reply or an empty result it records a failure stat and calls loadNext. In bidding
 * mode the response's eCPM level becomes the price on load, is reported as a win when shown, or as
 * a loss with a reason.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListenerProxy;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

import unnamed.BaseAdWorker;
import unnamed.BaiduNativeAd;
import unnamed.StringDecoder;

/**
 * 百度信息流广告
 */
public class BaiduLoader13 extends BaseAdWorker {

    /**
     * Stays null until onNativeLoad receives a non-empty list; only the first element is kept.
     */
    private NativeResponse nativeResponse;
    private final BaiduNativeManager nativeManager;

    public BaiduLoader13(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adUnitId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adUnitId);
        // Built once per loader from positionId, so positionId must already be set by the super
        // constructor.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void biddingECPMLoss(AdLoader loader) {
        super.biddingECPMLoss(loader);
        // With no loaded response there is nothing to notify of the loss, but the super call above
        // still runs.
        if(nativeResponse != null){
            String failReason = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG,  StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + failReason);
            nativeResponse.biddingFail(failReason);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // The proxy is attached before rendering so the show event can trigger the bidding win;
        // without loaded data, rendering still goes ahead.
        if(nativeAdData != null) {
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    // The win is reported only when shown and only in bidding mode, with the same
                    // eCPM level string that set the price.
                    if(isBiddingMode() && nativeResponse != null){
                        LogUtils.logd(AD_LOG_TAG,  StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        this.adStyle = 2;
        renderNativeView();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {
        // Default request parameters with no extra options.
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // Closing the landing page is passed on to the listener as an ad close.
                LogUtils.logi(AD_LOG_TAG,  StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                // The reason joins the error code, a decoded separator and the SDK message.
                String failReason = i + StringDecoder.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + failReason);
                loadFailStat(failReason);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG,  StringDecoder.decode(""));
                // A null or empty list counts as a failure, like onNoAd, so loading moves on to
                // the next source.
                if(list == null || list.size() == 0){
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }

                nativeResponse = list.get(0);
                if (isBiddingMode()) {
                    // The price is set before onAdLoaded fires, so the listener sees it already in
                    // place.
                    double ecpm = parseEcpmLevel(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                if(adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                String failReason = i + StringDecoder.decode("") + s;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + failReason);
                loadFailStat(failReason);
                loadNext();
            }

            // Video download results are only logged and do not change the load state.
            @Override
            public void onVideoDownloadFailed() {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }
}
