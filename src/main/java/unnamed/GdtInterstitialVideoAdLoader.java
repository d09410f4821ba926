/*
 * Loads and shows a full-screen interstitial video ad through the ad SDK's UnifiedInterstitialAD
 * for the shared ad-loading base class. loadNextAd builds one listener, creates the ad with or
 * without a bid id, applies the mute setting and starts the load. The listener then reports the
 * eCPM and load success and passes SDK events on to adListener. doShow, the bidding notifications
 * and destroy all act on the ad kept in unifiedAd, and each does nothing until a load has created
 * it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class GdtInterstitialVideoAdLoader extends AdLoaderBase {
    /**
     * Created anew on each loadNextAd; null until the first load, which is why the later methods
     * guard on it.
     */
    private UnifiedInterstitialAD unifiedAd;

    public GdtInterstitialVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        IAdListener adListener, AdWorkerParams adWorkParams, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, sdkAdSourceId);
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void loadNextAd() {
        // The SDK ad needs an Activity. Without one, the load is counted as failed, the next
        // source is tried, and nothing is created.
        if (this.activity == null) {
            String error = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, error);
            loadNext();
            loadFailStat(error);

            // The toast appears only in debug builds of the ad parameters, so users never see it.
            if (SceneAdSdk.getAdParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }


        // Every SDK callback for this load goes through this one listener. The media listener is
        // attached only after a successful receive.
        UnifiedInterstitialADListener gdtListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecoder.decode(""));


                // The SDK prices the ad only once it is received, so the eCPM and its level are
                // recorded here, before adListener hears that the ad loaded.
                updateEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());


                // Marks the load as successful for the base class before the listener is told.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }


                // 设置视频监听
                unifiedAd.setMediaListener(new UnifiedInterstitialMediaListener() {

                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, StringDecoder.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        // Finishing the video is the only media event passed on to adListener; the
                        // others are just logged.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtils.logi(null, StringDecoder.decode("") +
                                (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }
                });
            }

            // 渲染广告成功
            @Override
            public void onRenderSuccess() {
            }

            // No ad means the load failed. After a report, the next source is tried and the
            // failure is counted with its code and message.
            @Override
            public void onNoAD(AdError adError) {
                requestReport("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            // Closing is treated as earning the reward, so onRewardFinish always comes before
            // onAdClosed.
            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

        };
        // With no bid id, the plain constructor is used. With one, the bidding constructor is
        // used, and its fourth argument is passed as null.
        if (TextUtils.isEmpty(bidId)) {
            unifiedAd = new UnifiedInterstitialAD(activity, positionId, gdtListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(activity, positionId, gdtListener, null, bidId);
        }
        // The video option must be set before loadFullScreenAD, so the mute choice applies to this
        // load.
        applyVideoOption();
        unifiedAd.loadFullScreenAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * Does nothing if no load has created the ad yet.
     */
    @Override
    public void doShow(Activity activity) {
        if (null != unifiedAd) {
            unifiedAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void notifyBiddingWin() {
        if (null != unifiedAd) {
            // Reports the winning price kept by the base class to the SDK.
            unifiedAd.sendWinNotification(winEcpm);
        }
    }

    @Override
    public void notifyBiddingLoss(String winAdnId, int winEcpm) {
        if (null != unifiedAd) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winAdnId + StringDecoder.decode("") + winEcpm);
            // Reports the loss to the SDK with the winner's price and id. The middle argument is
            // always 1.
            unifiedAd.sendLossNotification(winEcpm, 1, winAdnId);
        }
    }

    /**
     * Maps mutedConfig to the SDK's video option. 0 returns early and leaves the SDK default. 1
     * mutes both autoplay and the detail page. 2 and any other value set both to unmuted, because
     * autoPlayMuted keeps its false default.
     */
    private void applyVideoOption() {
        if (unifiedAd != null) {
            boolean autoPlayMuted = false;
            switch (mutedConfig) {
                case 0:
                    return;
                case 1:
                    autoPlayMuted = true;
                    break;
                case 2:
                    autoPlayMuted = false;
                    break;
            }
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(autoPlayMuted)
                    .setDetailPageMuted(autoPlayMuted)
                    .build();
            unifiedAd.setVideoOption(option);
        }
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        JSONObject result;
        // Reads a chain of five private fields by reflection. The first is declared two classes
        // above the ad's own class, and the last on the data object's superclass. The final value
        // is cast to a JSONObject, and any failure along the chain propagates, as the method
        // throws Throwable.
        Object delegate = FieldHelp.getField(unifiedAd, unifiedAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object delegateImpl = FieldHelp.getField(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object adImpl = FieldHelp.getField(delegateImpl, delegateImpl.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(adImpl, adImpl.getClass(), StringDecoder.decode(""));
        result = (JSONObject) FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(""));
        return result;
    }

    @Override
    public void destroy() {
        // The base class is cleaned up first, then the SDK ad is released if one was created.
        super.destroy();
        if (null != unifiedAd) {
            unifiedAd.destroy();
        }
    }
}
