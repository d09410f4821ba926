/*
 * Adapts the ad SDK's RewardVideoAD to AdLoaderBase. loadNextAd builds a listener and starts
 * loading, and the listener forwards load, show, click, reward and close events to adListener.
 * doShow plays the ad once it exists. The loaded and shown flags are shared between the callbacks
 * and the show path: loaded decides whether an error counts as a show failure or a load failure
 * that moves on via loadNext, and shown blocks a second display. Bidding outcomes go back to the
 * SDK through the win and loss hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdWorker2 extends AdLoaderBase {
    private RewardVideoAD rewardVideoAD;
    /**
     * Set by the first onADLoad, after which later onADLoad calls return early; onError reads it
     * to tell a show failure from a load failure.
     */
    private boolean loaded = false;
    /**
     * 记录广告是否显示，避免重复显示广告
     */
    private boolean shown = false;


    public RewardVideoAdWorker2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    @Override
    public void doShow(Activity activity) {
        // shown is set before showAD is called, so a second doShow call is logged and ignored even
        // while the first display is still pending.
        if (shown) {
            LogUtils.logw(null, StringDecoder.decode(""));
            return;
        }

        // If loadNextAd has not run yet, rewardVideoAD is null, the call does nothing, and shown
        // stays false.
        if (rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                // 标记广告已显示
                shown = true;
                rewardVideoAD.showAD();
            } else {
                LogUtils.logw(null, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean isShow() {
        // && binds tighter than ||, so the null check guards only hasShown; for example, shown
        // false with hasShown true still returns true.
        return shown || rewardVideoAD != null && rewardVideoAD.hasShown();
    }

    @Override
    public void notifyBiddingLoss(String winnerAdnId, int winnerPrice) {
        if (null != rewardVideoAD) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId +
                    StringDecoder.decode("") + winnerAdnId + StringDecoder.decode("") + winnerPrice);
            // Reports the winning price and winner id to the SDK with reason code 1; this is
            // skipped when no ad object exists.
            rewardVideoAD.sendLossNotification(winnerPrice, 1, winnerAdnId);
        }
    }

    @Override
    public void notifyBiddingWin() {
        if (null != rewardVideoAD) {
            // Sends winEcpm, a value held by the base class, as the winning price.
            rewardVideoAD.sendWinNotification(winEcpm);
        }
    }

    @Override
    public void loadNextAd() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            /**
             * 广告曝光回调
             */
            @Override
            public void onADExpose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
            }

            /**
             * 广告加载完成
             */
            @Override
            public void onADLoad() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (loaded) {
                    return;
                }
                // This guard keeps the eCPM update and onAdLoaded from running twice if the SDK
                // repeats the load callback.
                loaded = true;
                // The SDK's eCPM value and level are passed on before loadSucceed is set and the
                // listener is told.
                updateEcpmPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 广告被点击回调
             */
            @Override
            public void onADClick() {
                LogUtils.logd(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 视频缓存成功回调
             */
            @Override
            public void onVideoCached() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(""));

            }

            /**
             * 广告显示成功
             */
            @Override
            public void onADShow() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            /**
             * 视频播放完毕回调
             */
            @Override
            public void onVideoComplete() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            /**
             * 广告关闭回调
             */
            @Override
            public void onADClose() {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    // onRewardFinish is sent before onAdClosed on every close, whether or not
                    // onReward came first.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            /**
             * 广义加载错误回调
             */
            @Override
            public void onError(AdError progressInfo) {
                String errorDescribe = "";
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") +
                        (progressInfo != null ? progressInfo.getErrorMsg() : errorDescribe));

                // A null error is only logged, and neither failure path runs.
                if (null != progressInfo) {
                    if (loaded) { //显示异常
                        showFailStat(progressInfo.getErrorCode() + StringDecoder.decode("") + progressInfo.getErrorMsg());
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    } else { //加载异常
                        // A failed load reports the request, records the failure text, and then
                        // calls loadNext.
                        requestReport("", 0, 3);
                        loadFailStat(progressInfo.getErrorCode() + StringDecoder.decode("") + progressInfo.getErrorMsg());
                        loadNext();
                    }
                }
            }

            /**
             * 视频奖励回调
             */
            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + StringDecoder.decode(""));

                // The value read from the reward map is only logged; onStimulateSuccess is sent
                // whatever it holds.
                Object transId = map.get(StringDecoder.decode(""));
                LogUtils.logd(AD_LOG_TAG, RewardVideoAdWorker2.this.toString() + transId);
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

        };

        // Each call replaces rewardVideoAD. The listener reads the outer field, so its callbacks
        // act on the ad created here.
        rewardVideoAD = createRewardVideoAd(application, positionId, rewardVideoADListener, bidId);
        // Results of loadAD arrive asynchronously through the listener above, not from this call.
        rewardVideoAD.loadAD();
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // 通过反射逐层读取 SDK 内部对象，取出广告主信息
        Object wrapped = FieldHelp.getField(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object inner = FieldHelp.getField(wrapped, wrapped.getClass(), StringDecoder.decode(""));
        Object holder = FieldHelp.getField(inner, inner.getClass().getSuperclass(), StringDecoder.decode(""));
        // The last field read is cast to JSONObject; any other type raises ClassCastException.
        return (JSONObject) FieldHelp.getField(holder, holder.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
