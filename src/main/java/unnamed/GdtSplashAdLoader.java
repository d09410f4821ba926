/*
 * Loads a splash ad through the ad SDK's SplashAD without showing it. Later, doShow puts it in the
 * banner container from the worker params. The listener keeps two flags: loaded separates a
 * failure before loading from one during showing, and videoFinished makes the near-end tick report
 * finish only once. Each bidding notification and the reflective advertiser lookup act on the
 * SplashAD created by the last loadNextAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class GdtSplashAdLoader extends AdLoaderBase {
    private SplashAD splashAd;
    /**
     * Set on the first tick at or below 900 ms, so onVideoFinish fires once per ad.
     */
    private boolean videoFinished;
    /**
     * Once true, an onNoAD counts as a show failure instead of a load failure.
     */
    private boolean loaded;  //是否加载完成

    public GdtSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adParams, String positionId) {
        super(context, adSource, positionConfig, adListener, adParams, positionId);
    }

    @Override
    public void loadNextAd() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // When the SDK passes no error, the code defaults to 500 and the message stays
                // empty.
                int aCode = 500;
                String aErrorMsg = "";
                if (adError != null) {
                    aCode = adError.getErrorCode();
                    aErrorMsg = adError.getErrorMsg();
                }
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + aCode + StringDecoder.decode("") + aErrorMsg);

                // The same onNoAD callback covers both phases, so the loaded flag decides whether
                // this is a failed show or a failed load.
                loadSucceed = false;
                //广告已加载过时，通知上层展示失败
                if (loaded) {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    showFailStat(aCode + StringDecoder.decode("") + aErrorMsg);
                } else {
                    //加载失败统计
                    requestReport("", 0, 3);
                    loadFailStat(aCode + StringDecoder.decode("") + aErrorMsg);
                    //加载下一次
                    loadNext();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    //展示回调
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
            public void onADTick(long l) {
                // The SDK counts down the remaining time. With ticks of 3000, 2000, 1000 and 900,
                // only 900 passes the check, and a later tick of 0 is ignored because
                // videoFinished is then true.
                if (l <= 900 && adListener != null && !videoFinished) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + l);
                    adListener.onVideoFinish();
                    videoFinished = true;
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onADLoaded(long l) {
                //广告加载成功，可在此回调后进行广告展示
                updateEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                loaded = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        if (TextUtils.isEmpty(bidId)) {
            // The last numeric argument is a 5000 ms fetch timeout. The bid id picks the bidding
            // constructor when it is present.
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5 * 1000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashADListener, 5 * 1000, bidId);
        }

        // Only fetches the ad. Showing waits for doShow, so the host decides when the splash
        // appears.
        splashAd.fetchAdOnly();
    }

    @Override
    public void doShow(Activity activity) {
        //自动展示广告
        showIfAttached(activity);
    }

    /**
     * Shows the ad only when the container exists and is attached to a window and the activity is
     * not finishing. In any other case it reports a show failure instead.
     */
    private void showIfAttached(Activity activity) {
        boolean isAttached = false;
        if (params != null && params.getBannerContainer() != null && activity != null && !activity.isFinishing()) {
            isAttached = params.getBannerContainer().isAttachedToWindow();
        }
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + isAttached);
        if (isAttached) {
            splashAd.showAd(params.getBannerContainer());
        } else {
            LogUtils.loge(null, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            showFailStat(StringDecoder.decode(""));

        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Walks five private fields by reflection, starting from a field declared two classes
        // above the splash ad's class. The result is cast to JSONObject, and any failure
        // propagates because the method throws Throwable.
        Object ad = splashAd;
        Class targetClazz = ad.getClass();
        Class baseClass = targetClazz.getSuperclass().getSuperclass();
        Object delegate = FieldHelp.getField(ad, baseClass, StringDecoder.decode(""));
        Object innerAd = FieldHelp.getField(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object adModel = FieldHelp.getField(innerAd, innerAd.getClass(), StringDecoder.decode(""));
        Object adData = FieldHelp.getField(adModel, adModel.getClass(), StringDecoder.decode(""));
        Object infoJson = FieldHelp.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) infoJson;
    }

    @Override
    public void notifyBiddingLoss(String winSupplierId, int calculatePrice) {
        if (splashAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winSupplierId + StringDecoder.decode("") + calculatePrice);
            // Passes the winner's price and id to the SDK. The middle argument is always 1.
            splashAd.sendLossNotification(calculatePrice, 1, winSupplierId);
        }
    }

    @Override
    public void notifyBiddingWin() {
        if (splashAd != null) {
            // Reports the winning price kept by the base class. This does nothing if no load has
            // happened.
            splashAd.sendWinNotification(winEcpm);
        }
    }
}
