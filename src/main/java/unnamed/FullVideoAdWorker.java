/*
 * Wraps a full-screen video ad for the loading flow that BaseAdWorker drives. loadAfterInit builds
 * the SDK ad with a listener and starts loading. The listener turns SDK events into IAdListener
 * callbacks. Load failures are recorded through loadFailStat, and loading then moves on with
 * loadNext. In bidding mode the ad's ECPM level is stored as the source price once the video has
 * downloaded. The bid outcome goes back to the SDK: success when the ad is shown, and failure with
 * a reason when biddingECPMLoss is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class FullVideoAdWorker extends BaseAdWorker{

    private FullScreenVideoAd videoAd;

    public FullVideoAdWorker(Context context, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String posId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void doShow(Activity activity) {
        videoAd.show();
    }

    @Override
    public void loadAfterInit() {

        // A new ad object is created on each load and replaces any earlier one. The listener reads
        // the videoAd field when a callback fires, so it always uses the current instance.
        videoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                //竞价成功：在广告展示时上报
                if (videoAd != null) {
                    LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + videoAd.getECPMLevel());
                    videoAd.biddingSuccess(videoAd.getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + s);
                // Stats are recorded first, then loading moves on to the next source; onAdLoaded
                // is never signalled on this path.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The load is announced on video download rather than in onAdLoaded. In bidding
                // mode the ECPM level string is parsed into a price and stored before listeners
                // are told, so the price is already set when they react.
                if (isBiddingMode()) {
                    double price = parseEcpmLevel(videoAd.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdSkip(float v) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A download failure takes the same route as onAdFailed: record the failure, then
                // try the next source.
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(StringDecoder.decode(""));
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        }, false);

        videoAd.load();
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        // Base handling runs first, then the SDK is told of the loss with the reason from
        // getBiddingLossReason; nothing is sent if no ad was created.
        super.biddingECPMLoss(adLoader);
        if(videoAd != null) {
            String lossReason = getBiddingLossReason();
            videoAd.biddingFail(lossReason);
        }
    }
}
