/*
 * Loads and shows a rewarded video ad through the ad SDK for a bidding ad worker, forwarding the
 * SDK's callbacks to the shared IAdListener. loadNextAd requests an ad for the slot from
 * buildAdSlot(). On success it stores the ad and builds the interaction listener. doShow later
 * re-attaches that listener and plays the ad, so it does nothing until a load has succeeded.
 * getBidRequestUrl obtains a bidding token for the same slot, and getAdvertisersInformation reads
 * a JSON object out of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.obraren.sceneadsdk.adcore.ad.controller.VideoAdFloatController;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAdWorker3 extends BiddingAdWorker {

    /**
     * Set only in onRewardVideoAdLoad; null until the first successful load and replaced by each
     * later one.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built together with rewardVideoAd so doShow can attach it again just before display.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public RewardVideoAdWorker3(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfigItem, adWorkerListener, params, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        // Without a loaded ad or an activity the call does nothing, and no failure is reported to
        // the listener.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // 通过反射获取TTRewardVideoAd中的请求对象
        Field requestField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        requestField.setAccessible(true);
        Object request = requestField.get(rewardVideoAd);
        // 执行请求对象的方法，获取json对象
        Method method = request.getClass().getDeclaredMethod(StringDecoder.decode(""));
        Object jsonObject = method.invoke(request);
        return (JSONObject) jsonObject;
    }

    @Override
    public String getBidRequestUrl() {
        TTAdManager sdkAdManager = TTAdSdk.getAdManager();
        // The bidding token for the same slot that loadNextAd uses is returned as the bid request
        // value.
        String bidToken = sdkAdManager.getBiddingToken(buildAdSlot(), true, 7);
        return bidToken;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void loadNextAd() {
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, RewardVideoAdWorker3.this + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId + StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // On error the worker first moves on with loadNext(), then records the failure
                // with the code and message joined.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                // The ad is stored before setRequestIds and the listeners run, because each of
                // them reads it.
                rewardVideoAd = ttRewardVideoAd;
                setRequestIds(rewardVideoAd.getMediaExtraInfo());
                // Download events from the ad are tracked by an AppDownloadTracker bound to this
                // worker.
                rewardVideoAd.setDownloadListener(new AppDownloadTracker(RewardVideoAdWorker3.this));
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the floating tip with the params' video tips, or an empty string
                        // when params is null.
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this + StringDecoder.decode(""));
                        // Closing reports the reward flow as finished before the close itself, in
                        // that order.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip shown in onAdShow is hidden when the video completes, and also
                        // on a video error.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(AD_LOG_TAG, RewardVideoAdWorker3.this + StringDecoder.decode("") + sceneAdId + StringDecoder.decode("") + positionId);
                        VideoAdFloatController.getIns(application).hideTip();
                        showFailStat(StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        // Only a verified reward, a true first argument, triggers
                        // onStimulateSuccess; the other values are ignored.
                        if (adListener != null && b) {
                            adListener.onStimulateSuccess();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                // The interaction listener is attached before onAdLoaded fires, so a show started
                // from that callback already has it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // Both cache callbacks are empty; readiness is signalled only through
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

}
