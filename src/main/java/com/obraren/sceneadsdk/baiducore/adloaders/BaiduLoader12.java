/*
 * Loads one feed ad from the Baidu native SDK for a position and wraps it for display.
 * loadAfterInit sends the request. On success the first NativeResponse is stored, its price is
 * recorded in bidding mode, and a NativeAd wrapper is assigned to nativeAdData before adListener
 * hears onAdLoaded; any failure or empty result records the reason and moves on with loadNext.
 * doShow later installs a listener proxy that reports a bidding win when the ad is shown, then
 * renders it, while biddingECPMLoss reports a loss on the same stored response.
 */
package com.obraren.sceneadsdk.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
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
import unnamed.StringDecoder;
import unnamed.NativeResponseAd;
import unnamed.BaiduNativeAd;

public class BaiduLoader12 extends BaseAdWorker {

    /**
     * Created in the constructor with positionId, which the base constructor supplies.
     */
    private BaiduNativeManager nativeManager;

    /**
     * Null until a load returns an ad. It holds only the first response and carries both the
     * bidding win and the bidding loss reports.
     */
    private NativeResponse nativeResponse;

    public BaiduLoader12(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams adWorkerParams, String extra) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, extra);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // A loss is reported only when an ad was actually loaded.
        if (nativeResponse != null) {
            String extInfo = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + extInfo);
            nativeResponse.biddingFail(extInfo);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // When no ad was loaded, the listener is left as is but renderNativeView is still called.
        NativeAd nativeAdData = this.nativeAdData;
        if (nativeAdData != null) {
            // The proxy forwards to adListener. isBiddingMode is checked at display time, and the
            // win price sent is the response's own ECPM level.
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    //竞价广告曝光时上报竞胜价格
                    if (BaiduLoader12.this.isBiddingMode() && nativeResponse != null) {
                        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + BaiduLoader12.this.getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        adStyle = 2;
        renderNativeView();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        // Failure and empty-result callbacks record the reason with loadFailStat and call loadNext
        // so the next source is tried; landing-page close and video download events are only
        // logged.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int reason, String msg) {
                // Joins reason and msg into one string used for both the stat and the log.
                String code = reason + StringDecoder.decode("") + msg;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code);

                loadFailStat(code);
                //开始加载下一个广告源
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    //没有返回广告
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }

                // Only the first response is used; any further entries are ignored.
                nativeResponse = list.get(0);
                if (isBiddingMode()) {
                    //更新当前广告价格
                    double newPrice = parseEcpmLevel(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(newPrice);
                }
                // Style type 37 is wrapped as BaiduNativeAd with its video material preloaded;
                // every other style uses NativeResponseAd.
                if (nativeResponse.getStyleType() == 37) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new NativeResponseAd(nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAdData is set, so a later doShow finds the
                // wrapper.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int reason, String msg) {
                String code = reason + StringDecoder.decode("") + msg;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + code);

                loadFailStat(code);
                //开始加载下一个广告源
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }
}
