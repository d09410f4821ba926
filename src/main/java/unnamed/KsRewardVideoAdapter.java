/*
 * Loads and shows a KsAdSDK rewarded video for one ad source and reports progress to adListener.
 * loadAfterInit asks the SDK for rewarded videos and keeps the first result in rewardVideoAd. It
 * turns that ad's ECPM into the source price and signals onAdLoaded, while an error or empty
 * result calls loadNext and records a load failure. doShow must follow a successful load: it
 * registers the interaction callbacks, passes the stored price back as a bid and shows the video
 * in portrait. getAdvertisersInformation reads the loaded ad's info through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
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

public class KsRewardVideoAdapter extends KuaishouAdLoader {

    /**
     * Null until onRewardVideoAdLoad receives a usable ad. Before that, doShow does nothing and
     * getAdvertisersInformation throws.
     */
    private KsRewardVideoAd rewardVideoAd;

    public KsRewardVideoAdapter(Context context, AdSource sourceInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams,String requestId) {
        super(context, sourceInfo, positionConfigItem, adListener, adWorkerParams,requestId);
    }

    @Override
    public void loadAfterInit() {
        final KsScene KsScene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(KsScene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // loadNext runs before the failure statistic is recorded, the same order used in
                // the two failure branches below.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                if (list != null && list.size() > 0) {
                    // Only the first ad in the list is used; any further entries are ignored.
                    KsRewardVideoAd ksRewardVideoAd = list.get(0);
                    if (null == ksRewardVideoAd) {
                        loadNext();
                        loadFailStat(StringDecoder.decode(""));
                        return;
                    }
                    rewardVideoAd = ksRewardVideoAd;
                    if (rewardVideoAd.getECPM() > 0) {
                        // The SDK's ECPM is divided by 100.0 before being stored, so 1250 becomes
                        // 12.5. A zero or negative ECPM leaves the current price untouched.
                        setCurADSourceEcpmPrice(rewardVideoAd.getECPM() / 100.0);
                    }
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {

        // Does nothing unless an ad was loaded and the SDK still reports it usable. A null
        // activity also returns silently, so no show-failure callback fires in these cases.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            if (activity == null) {
                return;
            }

            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // The interaction listener is attached on each show, just before showRewardVideoAd, so
            // callbacks route to the current adListener.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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
                    // Closing the page reports onRewardFinish first and then onAdClosed, whether
                    // or not onRewardVerify fired earlier.
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onStimulateSuccess();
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
                public void onVideoPlayError(int i, int i1) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + i1);
                    // A playback error is recorded as a show failure carrying both codes before
                    // the listener hears onAdShowFailed.
                    showFailStat(i + StringDecoder.decode("") + i1);
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {

                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });

            if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                // Reverses the division done at load time, so a price of 12.5 becomes a bid of
                // 1250. The int cast truncates any fraction left after multiplying by 100.
                rewardVideoAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }

            rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }

    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        Class<?> rewardVideoAdClazz = rewardVideoAd.getClass();
        // getDeclaredField searches only the runtime class itself, not its superclasses. A missing
        // field, an access problem or a null rewardVideoAd surfaces as a thrown exception, and the
        // cast fails if the field does not hold an AdInfo.
        Field ksAdInfoField = rewardVideoAdClazz.getDeclaredField(StringDecoder.decode(""));
        ksAdInfoField.setAccessible(true);
        return (AdInfo)ksAdInfoField.get(rewardVideoAd);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

}
