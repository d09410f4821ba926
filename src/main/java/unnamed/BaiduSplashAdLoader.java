/*
 * Loads and shows one splash ad through Baidu's SplashAd as a BaseAdWorker. loadAfterInit builds
 * the request and the SplashAd, whose listener turns SDK events into adListener calls. Cache
 * success becomes onAdLoaded, present becomes onAdShowed, and click and dismiss become onAdClicked
 * and onAdClosed. Failure becomes loadFailStat followed by loadNext. doShow puts the ad into the
 * params' banner container, so loadAfterInit must have run first; bidding loss and destroy are
 * passed on to the same SplashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 百度 开屏广告
 */
public class BaiduSplashAdLoader extends BaseAdWorker {

    /**
     * Null until loadAfterInit runs; biddingECPMLoss and destroy skip their SDK call while it is
     * null.
     */
    private SplashAd splashAd;

    public BaiduSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String requestTag) {
        super(context, adSource, adPositionItem, adListener, adWorkerParams, requestTag);

    }

    @Override
    public void doShow(Activity activity) {
        // With no container there is nowhere to put the ad, so it logs, shows a debug toast and
        // returns without showing.
        if(params.getBannerContainer() == null){
            String message = StringDecoder.decode("");
            LogUtils.loge(AD_LOG_TAG, message);
            debugToast(message);
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    /**
     *第三方广告初始化成功了再调用加载广告的代码，在各个第三方广告加载方法中调用
     */
    @Override
    public void loadAfterInit() {
        // The size is the current screen configuration in dp, width and height, plus three extra
        // key/value pairs.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        splashAd = new SplashAd(context.getApplicationContext(), positionId,
                builder.build(), new SplashInteractionListener() {

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                // The SDK's message is appended to the log and passed to loadFailStat before
                // loadNext is called.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + arg0);
                loadFailStat(arg0);
                loadNext();
            }

            @Override
            public void onAdDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                // Once the ad is presented, its ECPM level is logged and reported back to the SDK
                // as the winning bid.
                if (splashAd != null) {
                    LogUtils.logd(AD_LOG_TAG,
                            StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId
                                    + StringDecoder.decode("") + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            // No action here: onAdLoaded is raised from onAdCacheSuccess, after the material is
            // cached.
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdCacheSuccess() {
                // 广告物料缓存成功
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // 支持竞价时按 ECPM 等级设置价格
                if (isBiddingMode()) {
                    // The price comes from the SDK's ECPM level through parseEcpmLevel and is
                    // stored before onAdLoaded is raised.
                    double price = parseEcpmLevel(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // A cache failure raises no listener callback.
            @Override
            public void onAdCacheFailed() {
            }
        });

        splashAd.load();
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        // The base class handling runs first; the SDK then gets the reason from
        // getBiddingLossReason.
        super.biddingECPMLoss(adLoader);

        if (splashAd != null) {
            // 上报竞败信息
            String msg = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + msg);
            splashAd.biddingFail(msg);
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Null when destroy comes before loadAfterInit has created the ad.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
