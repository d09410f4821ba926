/*
 * Loads and shows a rewarded video ad through the mediation SDK's TTRewardAd for one ad position.
 * loadAfterInit creates the ad object and a show listener, then defers the real load until
 * configuration is ready. Load callbacks report success or failure and pass control to the next
 * source on failure. Show callbacks are mapped one-to-one onto the shared IAdListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

/**
 * 穿山甲 激励视频，广告加载器. 使用 {@link TTRewardAd} 进行加载
 */
public class CsjRewardVideoLoader extends BaseCsjMediationLoader {

    /**
     * 激励视频
     */
    private TTRewardAd rewardAd;
    /**
     * 广告监听
     */
    private TTRewardedAdListener rewardListener;

    public static final int TIMEOUT = 3000;

    public CsjRewardVideoLoader(final Context context,
                                final AdSource source,
                                final PositionConfigBean.PositionConfigItem positionConfigItem,
                                final IAdListener adListener,
                                final AdWorkerParams adWorkerParams,
                                final String s) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, s);
    }

    @Override
    public void loadAfterInit() {
        // Created before the load is queued, so destroy and the show listener can refer to it once
        // loadAfterInit has run.
        rewardAd = new TTRewardAd(context, positionId);

        // The load runs later through runWhenConfigLoaded rather than here.
        Runnable loadRunnable = () -> loadRewardAd();
        // Forwards each playback event to adListener when it is set; the events are logged even
        // when it is null.
        this.rewardListener = new TTRewardedAdListener() {
            @Override
            public void onRewardClick() {

                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onRewardedAdClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The reward-finish event is sent before the close event, so listeners see the
                // reward end before the ad closes.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRewardedAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Platform and placement ids are read from the ad at show time, when the mediation
                // layer knows which network served it.
                setSourceInfo(rewardAd.getAdNetworkPlatformId(), rewardAd.getAdNetworkRitId());
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoError() {
                // Playback errors are only logged; no failure is passed to adListener.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }


        };
        runWhenConfigLoaded(loadRunnable);
    }

    @Override
    public void doShow(Activity activity) {
        // Needs loadAfterInit to have run so that rewardAd and rewardListener are set, and should
        // follow a cached load.
        rewardAd.showRewardAd(activity, rewardListener);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers destroy being called before loadAfterInit ever created the ad.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    /**
     * 开始加载激励视频广告
     */
    private void loadRewardAd() {

        // Requests a muted video, with the app volume for that network set to 0.
        TTVideoOption option = new TTVideoOption.Builder()
                .setMuted(true)
                .setAdmobAppVolume(0)
                .build();
        rewardAd.loadRewardAd(buildAdSlot(option), new TTRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoCached() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                // Loaded is reported only when the video is cached; onRewardVideoAdLoad below only
                // logs.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {

                // Joins the mediation code and message with the third-party SDK's own code and
                // message into one string for the log and stat.
                String error = adError.code + StringDecoder.decode("") + adError.message + StringDecoder.decode("") + adError.thirdSdkErrorCode + StringDecoder.decode("") + adError.thirdSdkErrorMessage;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + error);
                loadFailStat(error);
                // Records the failure first, then hands off to the next ad source; adListener gets
                // no load-failed call here.
                loadNext();
            }

            @Override
            public void onRewardVideoAdLoad() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }

}
