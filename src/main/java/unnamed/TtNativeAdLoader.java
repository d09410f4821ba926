/*
 * Loads one native ad through the mediation SDK and reports its life cycle to the IAdListener.
 * loadAfterInit checks for a banner container, creates the unified loader and defers loadNativeAd
 * until the config is loaded. The load callback keeps the first returned ad, wraps it in an
 * adapter and attaches an express or plain listener. On an empty result or an error it records the
 * failure and moves on with loadNext. doShow either renders an express ad, whose render callback
 * puts the view into the banner container, or shows an interaction view. destroy releases every
 * returned ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.nativeAd.TTNativeAdListener;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeExpressAdListener;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

import java.util.List;

public class TtNativeAdLoader extends BaseCsjMediationLoader {

    /**
     * The ad in use is the first entry of nativeAds and is null before a load succeeds and after
     * destroy.
     */
    private TTNativeAd ttNativeAd;
    private TTUnifiedNativeAd unifiedNativeAd;

    /**
     * 聚合SDK原生广告数据
     */
    private List<TTNativeAd> nativeAds;

    /**
     * 聚合SDK广告数据模式
     */
    private final int adStyleType;


    public TtNativeAdLoader(Context context, AdSource loader, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sourceId) {
        super(context, loader, positionConfigItem, adListener, params, sourceId);
        // Module positions request style type 1 and all others request style type 2.
        adStyleType = positionConfigItem.isUseModule() ? 1 : 2;
    }

    /**
     * 加载原生广告数据
     */
    private void loadNativeAd() {
        // Only one ad is requested, at an image size of 640 by 320, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setTTVideoOption(getVideoOption())
                .setAdStyleType(adStyleType)
                .setSupportDeepLink(true)
                .setImageAdSize(640, 320)
                .setAdCount(1)
                .build();
        unifiedNativeAd.loadAd(adSlot, new TTNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<TTNativeAd> list) {
                // The list is kept even when it is empty or null so that destroy can release
                // whatever came back.
                nativeAds = list;
                if (list == null || list.size() == 0) {
                    String errorMsg = StringDecoder.decode("");
                    LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorMsg);
                    loadFailStat(errorMsg);
                    // A failed load is counted as a failure and hands control to the next ad
                    // source.
                    loadNext();
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                //广告加载成功，默认取广告列表第一位使用
                ttNativeAd = list.get(0);
                setSourceInfo(ttNativeAd.getAdNetworkPlatformId(), ttNativeAd.getAdNetworkRitId());
                nativeAdData = new TTNativeAdAdapter(ttNativeAd, sourceId, adListener);

                // ttNativeAd was set just above, so the express check here reflects the loaded ad.
                if (isExpressAd()) {
                    ttNativeAd.setTTNativeAdListener(new TTNativeExpressAdListener() {

                        @Override
                        public void onAdClick() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                            if (adListener != null) {
                                adListener.onAdShowFailed();
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            View expressView = ttNativeAd.getExpressView();
                            // A View can have only one parent, so it is detached from any earlier
                            // container before being added to the banner container.
                            if (expressView.getParent() != null) {
                                ((ViewGroup) expressView.getParent()).removeView(expressView);
                            }
                            // This is where an express ad becomes visible, after doShow has called
                            // render.
                            params.getBannerContainer().addView(expressView);
                        }
                    });
                } else {
                    ttNativeAd.setTTNativeAdListener(new TTNativeAdListener() {

                        @Override
                        public void onAdClick() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }
                    });
                }
                // The listener hears of the load only after the ad and its event listener are set
                // up.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdLoadedFial(AdError error) {
                // The message joins the SDK code and message with the third-party SDK code and
                // message.
                String errorMsg = error.code + StringDecoder.decode("") + error.message + StringDecoder.decode("") + error.thirdSdkErrorCode + StringDecoder.decode("")
                        + error.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
            }
        });
    }

    /**
     * 是否为express广告
     */
    private boolean isExpressAd() {
        return ttNativeAd != null && ttNativeAd.isExpressAd();
    }

    @Override
    public void loadAfterInit() {
        // Without a banner container the load is abandoned before any SDK object is created, and
        // the listener is not called.
        if (params == null || params.getBannerContainer() == null) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            return;
        }
        unifiedNativeAd = new TTUnifiedNativeAd(context, positionId);
        // The request waits until the mediation config is loaded.
        runWhenConfigLoaded(() -> {
            loadNativeAd();
        });
    }

    @Override
    public boolean isVideo() {
        return isVideoMode();
    }

    /**
     * 是否是视频模式
     */
    private boolean isVideoMode() {
        // Only image modes 5 and 15 count as video, and the result is false when no ad is loaded.
        return ttNativeAd != null && (ttNativeAd.getAdImageMode() == 5
                || ttNativeAd.getAdImageMode() == 15);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each returned ad is destroyed before the list is cleared and the references are dropped,
        // so isExpressAd and isVideo then return false.
        if (nativeAds != null && nativeAds.size() > 0) {
            for (TTNativeAd ad : nativeAds) {
                ad.destroy();
            }
        }
        if (nativeAds != null) {
            nativeAds.clear();
        }
        nativeAds = null;
        ttNativeAd = null;
    }

    @Override
    public void doShow(Activity activity) {
        // Express ads are only rendered here, and their view is attached later in onRenderSuccess.
        // Other ads are shown at once, with the video flag taken from the image mode.
        if (isExpressAd()) {
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            ttNativeAd.render();
        } else {
            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + ttNativeAd.getAdImageMode());
            showInteractionView(activity, isVideoMode());

        }
    }
}
