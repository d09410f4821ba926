/*
 * Loads and shows a full-screen splash ad through the mediation SDK's TTSplashAd for one ad
 * position, as one source in a chain that moves on with loadNext() when this one fails.
 * loadAfterInit() creates the ad for the loader's activity, attaches a listener for show, click
 * and close events, then requests the ad with a 3-second timeout. Load results and display events
 * are forwarded to the shared adListener. doShow() later renders the loaded ad into the banner
 * container from params, and destroy() releases it. The splashAd field carries state between these
 * steps, so doShow() shows nothing until loadAfterInit() has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.adloaders.BaseCsjMediationLoader;

public class CsjSplashLoader extends BaseCsjMediationLoader {



    /**
     * Set in loadAfterInit() and read by the listener, doShow() and destroy(); it stays null when
     * the activity was missing.
     */
    private TTSplashAd splashAd;

    /**
     * Each failure path records loadFailStat and calls loadNext so the chain continues, while
     * success only reports onAdLoaded and waits for doShow().
     */
    @Override
    public void loadAfterInit() {

        // Without an activity the splash cannot be created, so fall through to the next source
        if (activity == null) {
            String failMsg = StringDecoder.decrypt("") + sceneAdId + StringDecoder.decrypt("");
            LogUtils.logi(AD_LOG_TAG, failMsg);
            loadNext();
            loadFailStat(failMsg);

            // The toast appears only when the SDK parameters report debug mode.
            if (SceneAdSdk.getAdParams().isDebug()) {
                Toast.makeText(context, StringDecoder.decrypt("") + sceneAdId + " " + failMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Asks for a portrait 1080x1920 image size and allows deep-link landing pages.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(1080, 1920)
                .build();

        splashAd = new TTSplashAd(activity, positionId);


        splashAd.setTTAdSplashListener(new TTSplashAdListener() {
            @Override
            public void onAdClicked() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // Dismiss and skip both map to onAdClosed, so the host sees the same close event
            // either way.
            @Override
            public void onAdDismiss() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShow() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                // Records which network and slot served this impression, read from splashAd at the
                // moment it is shown.
                setSourceInfo(splashAd.getAdNetworkPlatformId(), splashAd.getAdNetworkRitId());

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdSkip() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });


        // TIMEOUT_MS (3000 ms) is the load timeout; its expiry arrives through onAdLoadTimeout,
        // not onSplashAdLoadFail.
        splashAd.loadAd(adSlot, new TTSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                String failMsg = StringDecoder.decrypt("");
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decrypt("") + failMsg);

                loadFailStat(failMsg);
                loadNext();
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                // Joins the mediation error code and message with the underlying network's code
                // and message, so both layers appear in the log and the failure stat.
                String failMsg = adError.code +
                        StringDecoder.decrypt("") +
                        adError.message +
                        StringDecoder.decrypt("") +
                        adError.thirdSdkErrorCode +
                        StringDecoder.decrypt("") +
                        adError.thirdSdkErrorMessage;

                LogUtils.loge(AD_LOG_TAG, StringDecoder.decrypt("") + failMsg);

                loadFailStat(failMsg);
                loadNext();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decrypt(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

        }, TIMEOUT_MS);
    }



    @Override
    public void doShow(Activity activity) {

        // Without a container from params there is nowhere to render, so a failure stat is
        // recorded and the method returns without calling loadNext.
        if (params == null || params.getBannerContainer() == null) {
            String failMsg = StringDecoder.decrypt("");
            loadFailStat(failMsg);
            LogUtils.loge(AD_LOG_TAG, failMsg);
            return;
        }

        // splashAd is null if loading never started, and showing is then skipped.
        if (splashAd != null) {
            splashAd.showAd(params.getBannerContainer());
        }
    }



    /**
     * 3 * 1000 = 3000 ms.
     */
    public static final int TIMEOUT_MS = 3 * 1000;

    public CsjSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adChannel) {
        super(context, adSource, positionConfigItem, adListener, params, adChannel);
    }

    /**
     * Runs the base cleanup first, then releases the SDK splash object if one was created.
     */
    @Override
    public void destroy() {
        super.destroy();

        if (splashAd != null) {
            splashAd.destroy();
        }
    }
}
