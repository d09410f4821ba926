/*
 * Loads one full-screen video ad through KsAdSDK, plays it, and reports the ad's events to the
 * shared adListener. loadAfterInit sends an asynchronous request. Its callback either keeps the
 * first ad and stores the ad's eCPM divided by 100 as the source price, or moves on with loadNext
 * and records the failure. doShow depends on a completed load: it hands that price back to the ad
 * as a bid, attaches an interaction listener and shows the ad in portrait.
 * getAdvertisersInformation reads a private field of the loaded ad by reflection, so it also needs
 * a completed load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoWorker extends KuaishouAdLoader {
    /**
     * Set only by a successful load callback; it stays null after an error or an empty result, and
     * doShow checks for that before showing.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // The field name comes from StringDecoder. This throws a NullPointerException unless
        // onFullScreenVideoAdLoad has already stored an ad.
        Field declaredField = this.fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        return (AdInfo) declaredField.get(this.fullScreenAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void loadAfterInit() {
        // The request parameters come from createSceneBuilder, and the outcome arrives later in
        // one of the callbacks below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                LogUtils.loge(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                // On an SDK error the worker first hands over to the next source, then records the
                // code and message as one failure string.
                KsFullScreenVideoWorker.this.loadNext();
                KsFullScreenVideoWorker.this.loadFailStat(i + StringDecoder.decode("") + str);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                // A null list, an empty list and a null first element all count as failures,
                // handled the same way as onError.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KsFullScreenVideoWorker.this.loadNext();
                    KsFullScreenVideoWorker.this.loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                KsFullScreenVideoWorker.this.fullScreenAd = list.get(0);
                // The eCPM is divided by 100 before it is stored, so 1250 becomes 12.5; a zero or
                // negative eCPM leaves the previous price in place.
                if (KsFullScreenVideoWorker.this.fullScreenAd.getECPM() > 0) {
                    KsFullScreenVideoWorker ksFullScreenVideoWorker = KsFullScreenVideoWorker.this;
                    ksFullScreenVideoWorker.setCurADSourceEcpmPrice(Double.valueOf(((double) ksFullScreenVideoWorker.fullScreenAd.getECPM()) / 100.0d));
                }
                if (KsFullScreenVideoWorker.this.adListener != null) {
                    KsFullScreenVideoWorker.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int i) {}
        });
    }

    @Override
    public void doShow(Activity activity) {
        KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenAd;
        // Nothing is shown, and no listener event fires, when no ad was loaded, when the SDK
        // reports the ad as no longer enabled, or when activity is null.
        if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // Reverses the load-time division by multiplying by 100 and truncating to int, so 12.5
            // gives back 1250. No bid is set when the price is null or not positive.
            if (this.curADSourceEcpmPrice != null && this.curADSourceEcpmPrice.doubleValue() > 0.0d) {
                this.fullScreenAd.setBidEcpm((int) (this.curADSourceEcpmPrice.doubleValue() * 100.0d));
            }
            // Maps SDK playback events onto adListener; each forward is skipped when adListener is
            // null.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                    if (KsFullScreenVideoWorker.this.adListener != null) {
                        KsFullScreenVideoWorker.this.adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Dismissal reports onRewardFinish and then onAdClosed, so the listener sees
                    // the reward step on every close, whether or not the video was skipped.
                    LogUtils.logi(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                    if (KsFullScreenVideoWorker.this.adListener != null) {
                        KsFullScreenVideoWorker.this.adListener.onRewardFinish();
                        KsFullScreenVideoWorker.this.adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                    if (KsFullScreenVideoWorker.this.adListener != null) {
                        KsFullScreenVideoWorker.this.adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                    if (KsFullScreenVideoWorker.this.adListener != null) {
                        KsFullScreenVideoWorker.this.adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    // Playback errors are only logged with both codes; adListener is not told.
                    LogUtils.logi(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + i2);
                }

                @Override
                public void onVideoPlayStart() {
                    // The start of playback is what the listener receives as onAdShowed.
                    LogUtils.logi(KsFullScreenVideoWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                    if (KsFullScreenVideoWorker.this.adListener != null) {
                        KsFullScreenVideoWorker.this.adListener.onAdShowed();
                    }
                }
            });
            this.fullScreenAd.showFullScreenVideoAd(activity, build);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Classified as REWARD_VIDEO, the same type that RewardVideoAdWorker returns.
        return AdSourceType.REWARD_VIDEO;
    }
}
