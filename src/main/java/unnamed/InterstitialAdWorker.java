/*
 * Adapts a full-screen interstitial ad SDK to the loader base's contract. loadNextAd builds the
 * SDK ad object with an anonymous listener and starts the load. That listener records the eCPM,
 * sets loadSucceed and forwards load, exposure, click, close and video-completion events to
 * adListener. Showing, destroying and bidding win or loss notices act on the stored interstitialAD
 * and do nothing until a load has created it. On a missing activity or no fill, control passes to
 * loadNext and a failure statistic is recorded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class InterstitialAdWorker extends AdLoaderBase {
    /**
     * Created only in loadNextAd and null until then; getAdvertisersInformation needs it set,
     * while the other methods check for null.
     */
    private UnifiedInterstitialAD interstitialAD;

    public InterstitialAdWorker(Context context, AdSource adItem, PositionConfigBean.PositionConfigItem fsAdItem, IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, adItem, fsAdItem, listener, adWorkerParams, str);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK object is released if a load ever created it.
        super.destroy();
        if (this.interstitialAD != null) {
            this.interstitialAD.destroy();
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void doShow(final Activity activity) {
        // If no load has run, the call is ignored and no failure reaches the listener.
        if (this.interstitialAD != null) {
            this.interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public void notifyBiddingLoss(String lossReason, int price) {
        if (this.interstitialAD != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + lossReason + StringDecoder.decode("") + price);
            // The price is passed through unchanged, with a fixed second argument of 1.
            this.interstitialAD.sendLossNotification(price, 1, lossReason);
        }
    }

    // Reads the advertiser JSON through a chain of reflected fields
    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Starts from the field table of the class two levels above the ad object's runtime class;
        // if any intermediate value is null, the next getClass() call throws NullPointerException,
        // which the throws clause passes to the caller.
        Object firstField = FieldHelp.getField(this.interstitialAD, this.interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object secondField = FieldHelp.getField(firstField, firstField.getClass(), StringDecoder.decode(""));
        Object thirdField = FieldHelp.getField(secondField, secondField.getClass(), StringDecoder.decode(""));
        Object fourthField = FieldHelp.getField(thirdField, thirdField.getClass(), StringDecoder.decode(""));
        // The last field is read from the superclass of the fourth object's class and cast, so a
        // value that is not a JSONObject throws ClassCastException.
        return (JSONObject) FieldHelp.getField(fourthField, fourthField.getClass().getSuperclass(), StringDecoder.decode(""));
    }


    @Override
    public void notifyBiddingWin() {
        if (this.interstitialAD != null) {
            // Reports the stored winning eCPM, and is skipped when no ad object exists.
            this.interstitialAD.sendWinNotification(this.winEcpm);
        }
    }

    @Override
    public void loadNextAd() {
        // Without an activity the SDK object cannot be built, so the failure path runs at once: it
        // logs, moves to loadNext, records the failure and, in debug mode, shows a toast with the
        // scene ad id.
        if (this.activity == null) {
            String errorMsg = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMsg);
            loadNext();
            loadFailStat(errorMsg);
            if (SceneAdSdk.getAdParams().isDebug()) {
                Toast.makeText(this.context, StringDecoder.decode("") + this.sceneAdId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecoder.decode(""));
                // The price update runs before loadSucceed is set and before onAdLoaded fires, so
                // anything reacting to the load sees the new value.
                InterstitialAdWorker.this.updateEcpmPrice(InterstitialAdWorker.this.interstitialAD.getECPM(), InterstitialAdWorker.this.interstitialAD.getECPMLevel());
                InterstitialAdWorker.this.loadSucceed = true;
                if (InterstitialAdWorker.this.adListener != null) {
                    InterstitialAdWorker.this.adListener.onAdLoaded();
                }
                // Video callbacks are registered only after an ad is received; of these, only
                // completion reaches adListener, as onVideoFinish.
                InterstitialAdWorker.this.interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        LogUtils.logi(null, StringDecoder.decode("") + duration);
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
                        if (InterstitialAdWorker.this.adListener != null) {
                            InterstitialAdWorker.this.adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        LogUtils.logi(null, StringDecoder.decode("") + (error != null ? StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode() : ""));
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

            @Override
            public void onNoAD(AdError error) {
                // The report and the fallback run before the statistic; both the log and the
                // statistic read from error, so it must not be null here.
                InterstitialAdWorker.this.requestReport("", 0, 3);
                LogUtils.logi(null, StringDecoder.decode("") + error.getErrorMsg());
                InterstitialAdWorker.this.loadNext();
                // The failure text joins the error code and message.
                InterstitialAdWorker.this.loadFailStat(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (InterstitialAdWorker.this.adListener != null) {
                    InterstitialAdWorker.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (InterstitialAdWorker.this.adListener != null) {
                    // Exposure is what reports onAdShowed, since doShow reports nothing itself.
                    InterstitialAdWorker.this.adListener.onAdShowed();
                }
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (InterstitialAdWorker.this.adListener != null) {
                    // Closing fires onRewardFinish before onAdClosed, so listeners see a reward
                    // finish for this interstitial as well.
                    InterstitialAdWorker.this.adListener.onRewardFinish();
                    InterstitialAdWorker.this.adListener.onAdClosed();
                }
            }


        };
        // Without a bid id the plain constructor is used; with one, the bidding constructor
        // receives it along with a null fourth argument.
        if (TextUtils.isEmpty(this.bidId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, interstitialListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.positionId, interstitialListener, null, this.bidId);
        }
        // Loading starts right after construction, and results arrive only through the listener
        // above, possibly after this method returns.
        this.interstitialAD.loadFullScreenAD();
    }
}
