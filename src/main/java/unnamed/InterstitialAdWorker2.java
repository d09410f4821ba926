/*
 * Loads and shows an interstitial ad through the ad SDK's UnifiedInterstitialAD for one ad source
 * in a chain. loadNextAd builds the SDK ad with an anonymous listener. That listener turns SDK
 * events into adListener calls (loaded, showed, clicked, closed) and records eCPM on receipt. When
 * there is no ad, it falls through to the next source with loadNext and records the failure.
 * doShow reapplies the mute settings before showing. Bidding win and loss results are passed back
 * to the SDK ad, and destroy releases it. getAdvertisersInformation reads a JSONObject out of the
 * SDK ad through a chain of reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class InterstitialAdWorker2 extends AdLoaderBase {

    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWorker2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adPositionKey) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, adPositionKey);
    }

    @Override
    public void loadNextAd() {
        // The SDK constructor below needs an activity. Without one, this path logs, moves on to
        // the next source, records the failure reason, and shows a toast with sceneAdId in debug
        // mode.
        if (activity == null) {
            String s = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, s);
            loadNext();
            loadFailStat(s);
            if (SceneAdSdk.getAdParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + sceneAdId + " " + s, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // The price is updated before onAdLoaded, so listeners that react to the load
                // already see the recorded eCPM.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorMsg());
                requestReport("", 0, 3);
                //上报失败进行下一个广告的加载
                loadNext();
                // The failure text joins the error code and the message, so a failure stat can be
                // told apart by code.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        // TextUtils.isEmpty treats null and "" alike, so both use the plain constructor. A
        // non-empty bidId goes to the five-argument constructor with null in the fourth position.
        if (TextUtils.isEmpty(bidId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, listener, null, bidId);
        }
        // The video option is set before loadAD, so the mute choice is already in place when the
        // load starts.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    // mutedConfig 为 0 时不设置视频选项，为 1 时静音
    private void applyVideoOption(){
        if (interstitialAd != null && mutedConfig != 0) {
            // Any nonzero value other than 1 counts as unmuted. For example, mutedConfig 2 gives
            // isMuted false for both autoplay and the detail page.
            boolean isMuted = mutedConfig == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(isMuted)
                    .setDetailPageMuted(isMuted)
                    .build();
            interstitialAd.setVideoOption(option);
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd != null) {
            // The option is set again right before show, so the current mutedConfig value applies
            // at display time.
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void destroy() {
        // The null check covers destroy after a load that never created the SDK ad, such as the
        // no-activity path.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // This makes seven reflective reads. The first reads from the SDK ad's grandparent class,
        // the next five from each object's own class, and the last from the sixth object's parent
        // class. A null link or a null interstitialAd throws, and the exception passes to the
        // caller.
        Object byType = FieldHelp.getField(interstitialAd,
                interstitialAd.getClass().getSuperclass()
                        .getSuperclass(), StringDecoder.decode(""));
        Object field = FieldHelp.getField(byType, byType.getClass(), StringDecoder.decode(""));
        Object field1 = FieldHelp.getField(field, field.getClass(), StringDecoder.decode(""));
        Object field2 = FieldHelp.getField(field1, field1.getClass(), StringDecoder.decode(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));
        Object field4 = FieldHelp.getField(field3, field3.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(field4, field4.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public void notifyBiddingLoss(String refereeAdSource, int winEcpm) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId + StringDecoder.decode("")
                    + refereeAdSource + StringDecoder.decode("") + winEcpm);
            // The winner's eCPM and the referee source are passed on so the SDK learns what beat
            // this bid.
            interstitialAd.sendLossNotification(winEcpm, 1, refereeAdSource);
        }
    }

    @Override
    public void notifyBiddingWin() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winEcpm);
        }
    }
}
