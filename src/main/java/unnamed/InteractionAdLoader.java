/*
 * Loads one interaction ad through the ad SDK and shows it later. loadNextAd requests an ad for
 * the slot from buildAdSlot. On success it stores the ad and a listener that forwards click, show
 * and dismiss events to adListener. On failure it moves on to the next ad and records the failure.
 * doShow does nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class InteractionAdLoader extends BiddingAdWorker {

    /**
     * Set only in the load callback, so it stays null until an ad arrives and doShow does nothing
     * before then.
     */
    private TTInteractionAd interactionAd;

    private TTInteractionAd.AdInteractionListener interactionListener;

    public InteractionAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItems, IAdListener adListener, AdWorkerParams adParams, String sceneAdId) {
        super(context, adSource, positionConfigItems, adListener, adParams, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        // The ad is shown only after a successful load and only with a host activity, and the
        // listener built at load time is attached again just before showing.
        if (interactionAd != null && activity != null) {
            interactionAd.setAdInteractionListener(interactionListener);
            interactionAd.showInteractionAd(activity);
        }
    }

    @Override
    public String getBidRequestUrl() {
        // Returns the SDK's bidding token for the same slot the load uses, not a URL.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
    }

    @Override
    public void loadNextAd() {
        createAdNative2().loadInteractionAd(buildAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(AD_LOG_TAG, HiddenStrings.decode("") + sceneAdId + HiddenStrings.decode("") + positionId
                        + HiddenStrings.decode("") + code + HiddenStrings.decode("") + message);
                // Moves to the next ad before recording the failure, and the failure text is built
                // from the error code and message.
                loadNext();
                //统计加载失败
                loadFailStat(code + HiddenStrings.decode("") + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                LogUtils.logi(AD_LOG_TAG, HiddenStrings.decode("") + sceneAdId + HiddenStrings.decode("") + positionId);
                interactionAd = ad;
                // Request ids are taken from the ad's media extra info before onAdLoaded fires, so
                // they are set by the time the listener hears of the load.
                setRequestIds(interactionAd.getMediaExtraInfo());
                //可以设置下载监听
                interactionAd.setDownloadListener(new AppDownloadTracker(InteractionAdLoader.this));
                //设置插屏互动监听回调
                interactionListener = new TTInteractionAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, HiddenStrings.decode(""));
                        // adListener may be null, so each forwarded event checks it first.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, HiddenStrings.decode("") + sceneAdId + HiddenStrings.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        //插屏广告关闭回调
                        LogUtils.logi(AD_LOG_TAG, HiddenStrings.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                };
                // adListener is told the ad loaded only after the ad, the request ids and the
                // interaction listener are all in place.
                ad.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
