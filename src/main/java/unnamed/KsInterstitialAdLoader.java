/*
 * Loads and shows one interstitial ad through the Ks SDK's load manager. loadAfterInit requests
 * ads for the scene built by createSceneBuilder. On an error or an empty result it moves to the
 * next source through loadNext and records the failure. Otherwise it keeps the first ad, wires
 * that ad's callbacks to adListener and reports the load. doShow then plays the kept ad. The ad's
 * ECPM is divided by 100 into curADSourceEcpmPrice and multiplied back by 100 for the bid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏广告
 */

public class KsInterstitialAdLoader extends KuaishouAdLoader {

    /**
     * Set by the load callback and null until an ad has loaded; doShow does nothing while it is
     * null.
     */
    private KsInterstitialAd interstitialAd;

    public KsInterstitialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adPositionId) {
        super(context, adSource, positionConfigItem, adListener, params, adPositionId);
    }

    @Override
    public void loadAfterInit() {
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + msg);
                // Moves on to the next source first, then records the failure with the code and
                // the message joined.
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int i) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + i);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + list);
                // A null or empty list counts as a failure, just as onError does, so loading moves
                // on to the next source.
                if (list == null || list.size() == 0) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad of the list is kept.
                interstitialAd = list.get(0);
                // Each callback forwards to adListener only when one was given. Page dismiss,
                // video start, video end and video errors are only logged.
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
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
                    public void onAdClosed() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onSkippedAd() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                });

                // An ECPM of 0 or less leaves the price unset; an ECPM of 1234 sets a price of
                // 12.34.
                if (interstitialAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(interstitialAd.getECPM() / 100.0);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd != null && activity != null) {
            // The stored price goes back as an int bid: 12.34 times 100 gives 1234, and the cast
            // drops any fraction below one unit.
            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                interstitialAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            // A mutedConfig of 0 keeps the SDK's default sound setting; 1 turns sound off, and any
            // other non-zero value turns it on.
            if (mutedConfig != 0) {
                config.setVideoSoundEnable(mutedConfig != 1);
            }
            interstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads the ad's private template field by reflection and returns its first AdInfo, or
        // null when there is no template or it holds none. The call throws if no ad has loaded or
        // if the field does not exist.
        Field adTemplate = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(""));
        adTemplate.setAccessible(true);
        AdTemplate template = (AdTemplate) adTemplate.get(interstitialAd);
        if (template != null && template.adInfoList.size() > 0) {
            return template.adInfoList.get(0);
        }
        return null;
    }


}
