/*
 * Loads an interstitial ad from the mediation SDK for one ad position and reports its events to
 * adListener. loadAfterInit creates the ad and its event listener, then defers loadInterstitial
 * until the config is loaded. The load callback either records a failure and calls loadNext, or
 * starts RetryHandler polling. The handler checks readiness every 500 ms and calls notifyAdLoaded
 * once the ad is ready. doShow shows a ready ad, and destroy releases the ad and cancels pending
 * checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

import java.lang.ref.WeakReference;

/**
 * 穿山甲聚合插屏广告加载器
 */
public class CsjInterstitialLoader extends BaseCsjMediationLoader {

    /**
     * Null until loadAfterInit runs with a non-null activity, which is why isAdReady checks for
     * null.
     */
    private TTInterstitialAd interstitialAd;
    /**
     * Set to null by destroy. The load callback and doShow check it for null, so nothing is queued
     * after destroy.
     */
    private RetryHandler retryHandler = new RetryHandler(this);
    private int adType;
    private int adStyle;

    public CsjInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
        // 1 when the position uses a module, otherwise 2, and passed to the ad slot as its style
        // type.
        adType = positionConfigItem.isUseModule() ? 1 : 2;
        // Picks the image height ratio in computeImageHeight.
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * 轮询广告是否准备好，未准备好时延时重试
     */
    public static final class RetryHandler extends Handler {

        public static final int RETRY_DELAY_MS = 500;
        public static final int MSG_RETRY = 1;

        /**
         * Held weakly so a queued delayed message does not keep the loader alive. handleMessage
         * does nothing once the reference is cleared.
         */
        private WeakReference<CsjInterstitialLoader> outerRef;

        /**
         * Uses the no-argument Handler constructor, so messages are handled on the looper of the
         * thread that builds the loader.
         */
        public RetryHandler(CsjInterstitialLoader loader) {
            outerRef = new WeakReference<>(loader);
        }

        /**
         * Removes both immediate and delayed checks, because both use MSG_RETRY.
         */
        private void removeRetry() {
            removeMessages(MSG_RETRY);
        }

        private void scheduleRetry() {
            LogUtils.loge(null, StringDecoder.decode(""));
            // 500毫秒后边重试
            sendEmptyMessageDelayed(MSG_RETRY, RETRY_DELAY_MS);
        }

        /**
         * Runs the first readiness check without delay, right after the SDK reports the load.
         */
        private void postCheck() {
            sendEmptyMessage(MSG_RETRY);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            CsjInterstitialLoader loader = outerRef.get();
            if (loader == null) {
                return;
            }
            // Polling repeats every 500 ms until the ad is ready, the loader is collected, or
            // removeRetry is called, with no retry limit.
            if (loader.isAdReady()) {
                // 广告已准备好，调用回调
                loader.notifyAdLoaded();
            } else {
                // 广告还未准备好，需要继续等待加载完毕
                scheduleRetry();
            }
        }

    }

    private boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    private void notifyAdLoaded() {
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Integer division comes before multiplying. For width 972, style 52 gives 972, 53 gives 486*3
     * = 1458 and 54 gives 324*2 = 648. Any other style gives 0.
     */
    private int computeImageHeight(int imageWidth) {
        if (adStyle == 52) {
            return imageWidth;
        } else if (adStyle == 53) {
            return imageWidth / 2 * 3;
        } else if (adStyle == 54) {
            return imageWidth / 3 * 2;
        } else {
            return 0;
        }
    }

    private void loadInterstitial() {
        // Slot width is 90% of the screen width, truncated, so a 1080 px screen gives 972.
        int screenWidth = (int) (SceneAdSdk.getSafeApplication().getResources().getDisplayMetrics().widthPixels * 0.9f);
        AdSlot adSlot = new AdSlot.Builder().setSupportDeepLink(true)
                .setAdStyleType(adType)
                .setImageAdSize(screenWidth, computeImageHeight(screenWidth))
                .build();
        // Runs only after loadAfterInit has created interstitialAd, because it is deferred through
        // runWhenConfigLoaded.
        interstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                // 开始轮询广告是否准备好
                if (retryHandler != null) {
                    retryHandler.postCheck();
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                // Joins the SDK code and message with the third-party code and message into one
                // reason, used for both the log and the failure stat.
                String reason = adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("") + adError.thirdSdkErrorCode + StringDecoder.decode("") + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + reason);
                loadFailStat(reason);
                loadNext();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The ad exists only if loadAfterInit got past its activity check.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // 移除待处理的重试消息
        if (retryHandler != null) {
            retryHandler.removeRetry();
            // Clearing the field makes later load callbacks and doShow skip scheduling.
            retryHandler = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (isAdReady()) {
            interstitialAd.showAd(activity);
        } else {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            if (retryHandler != null) {
                retryHandler.scheduleRetry();
            }
        }
    }

    @Override
    public void loadAfterInit() {
        // With no activity the ad is never created. The failure is logged, recorded and handed to
        // loadNext, and the toast appears only in debug mode.
        if (this.activity == null) {
            String reason = StringDecoder.decode("") + sceneAdId + StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, reason);
            loadNext();
            loadFailStat(reason);
            if (SceneAdSdk.getAdParams().isDebug()) {
                Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        interstitialAd = new TTInterstitialAd(this.activity, positionId);
        // The listener is attached before loading, so open, click, close and show events reach
        // adListener.
        interstitialAd.setTTAdInterstitialListener(new TTInterstitialAdListener() {
            @Override
            public void onAdLeftApplication() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onAdOpened() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onInterstitialAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onInterstitialShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Records the network platform id and rit id of the served ad before onAdShowed is
                // reported.
                setSourceInfo(interstitialAd.getAdNetworkPlatformId(), interstitialAd.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }
        });
        // Loading waits for the position config, and runWhenConfigLoaded decides when
        // loadInterstitial runs.
        runWhenConfigLoaded(this::loadInterstitial);
    }
}
