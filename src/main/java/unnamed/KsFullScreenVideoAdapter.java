/*
 * Loads one full-screen video ad through the Kuaishou SDK, shows it, and forwards its playback
 * events to the adapter's adListener. loadAfterInit must finish successfully before doShow does
 * anything: a good load stores the first returned ad and its price, while an error or empty result
 * moves on with loadNext and records the failure. doShow sends the stored price back as the bid,
 * attaches the interaction callbacks and plays the ad in portrait. getAdvertisersInformation reads
 * a private field of the same stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏广告适配器
 *
 */
public class KsFullScreenVideoAdapter extends KuaishouAdLoader {

    /**
     * 全屏视频广告监听
     */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Null until onFullScreenVideoAdLoad assigns the first loaded ad.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsFullScreenVideoAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams adWorkerParams, String codeId) {
        super(context, adSource, position, adListener, adWorkerParams, codeId);
    }

    @Override
    public void doShow(Activity activity) {
        // Showing does nothing, with no callback, if no ad is loaded, the SDK reports it as not
        // enabled, or there is no activity.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                // Undoes the division made at load time and truncates to int, so an eCPM of 1500
                // stored as 15.0 is sent back as 1500.
                fullScreenVideoAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }

            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        // A dismissed page counts as both the end of the reward and the close,
                        // reported in that order.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Play errors are only logged and never reach adListener.
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        // The start of playback, not the call to show, is what reports the ad as
                        // shown.
                        adListener.onAdShowed();
                    }
                }
            });

            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Throws if the ad has not been loaded yet or the class has no such field; the cast on
        // return throws if the value is not an AdInfo.
        Field adInfo = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adInfo.setAccessible(true);
        return (AdInfo) adInfo.get(fullScreenVideoAd);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void loadAfterInit() {
        // The scene comes from the base class's builder.
        KsScene scene = createSceneBuilder().build();

        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // A load error hands over to the next source before recording the failure.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // An empty list or a null first entry fails the same way as an SDK error.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // 加载下一个广告
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                } else {
                    // Only the first ad in the list is kept.
                    fullScreenVideoAd = list.get(0);
                    if (fullScreenVideoAd.getECPM() > 0) {
                        // The eCPM is divided by 100, so 1500 becomes 15.0; a value of zero or
                        // below leaves the earlier price in place.
                        setCurADSourceEcpmPrice(fullScreenVideoAd.getECPM() / 100.00);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            // The request result count is ignored.
            @Override
            public void onRequestResult(int i) {
            }
        });
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The price is taken from the loaded ad's eCPM, so this adapter can report one.
        return true;
    }
}
