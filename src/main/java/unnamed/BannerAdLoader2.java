/*
 * Loads one banner ad through UnifiedBannerView and adapts its callbacks to the shared
 * IAdListener. loadNextAd needs an activity, builds the view with or without a bid id, and starts
 * loading. Receiving an ad records the eCPM before onAdLoaded fires. doShow later puts the view
 * into the container from params, and destroy releases it. Bidding results go back to the view,
 * and getAdvertisersInformation reads the ad's JSON out of the view's internal fields by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.utils.FieldHelp;

import org.json.JSONObject;

public class BannerAdLoader2 extends AdLoaderBase {

    /**
     * Set by the first onNoAD so that repeated no-ad callbacks don't report the failure or call
     * loadNext a second time.
     */
    private boolean loadFailed;

    /**
     * Null until loadNextAd creates it; doShow, destroy and the bidding notifications check it for
     * null before use.
     */
    private UnifiedBannerView bannerView;

    public BannerAdLoader2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosition, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, adPosition, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        // The base class is destroyed first; the view itself is destroyed only if a load created
        // it.
        super.destroy();
        LogUtils.logi(null, StringDecoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void doShow(final Activity activity) {
        if (bannerView == null) {
            return;
        }

        // The null-parent check keeps the view from being added twice, since addView rejects a
        // child that already has a parent. Registering destroy with ViewRemoveHelper ties cleanup
        // to this container and view.
        if (params != null && params.getBannerContainer() != null && bannerView.getParent() == null) {
            params.getBannerContainer().addView(bannerView);
            ViewRemoveHelper.addRemoveListener(params.getBannerContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public void notifyBiddingLoss(String mBiddingResult, int mWinEcpm) {
        if (bannerView != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + mBiddingResult + StringDecoder.decode("") + mWinEcpm);
            // Passes the winning eCPM, the fixed reason code 1 and the bidding result on to the
            // view.
            bannerView.sendLossNotification(mWinEcpm, 1, mBiddingResult);
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {

        // 通过反射逐层读取 SDK 内部保存的广告 JSON 数据
        Object baseAdView = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecoder.decode(""));

        Object adCount = FieldHelp.getField(baseAdView, baseAdView.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));

        Object delegate = FieldHelp.getField(adCount, adCount.getClass(), StringDecoder.decode(""));
      
        Object presenter = FieldHelp.getField(delegate, delegate.getClass(), StringDecoder.decode(""));

        Object holder = FieldHelp.getField(presenter, presenter.getClass().getSuperclass(), StringDecoder.decode(""));

        Object obj = FieldHelp.getField(holder, holder.getClass(), StringDecoder.decode(""));

        Object data = FieldHelp.getField(obj, obj.getClass(), StringDecoder.decode(""));

        Object mJSONObject = FieldHelp.getField(data, data.getClass(), StringDecoder.decode(""));

        Object jsonHolder = FieldHelp.getField(mJSONObject, mJSONObject.getClass(), StringDecoder.decode(""));

        return (JSONObject) FieldHelp.getField(jsonHolder, jsonHolder.getClass(), StringDecoder.decode(""));

    }

    @Override
    public void notifyBiddingWin() {
        if (bannerView != null) {
            // winEcpm is inherited state and is set before this is called.
            bannerView.sendWinNotification(winEcpm);
        }
    }

    @Override
    public void loadNextAd() {

        // With no activity the view cannot be built, so the load moves on via loadNext, records
        // the failure, and in debug mode also shows a toast.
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

        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {

                // The price is stored before onAdLoaded so listeners can already read it there.
                updateEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());

                if (BannerAdLoader2.this.adListener != null) {
                    BannerAdLoader2.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode());

                // Only the first failure is reported and sent to loadNext.
                if (!loadFailed) {
                    requestReport("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADClosed() {
                if (BannerAdLoader2.this.adListener != null) {
                    BannerAdLoader2.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (BannerAdLoader2.this.adListener != null) {
                    BannerAdLoader2.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADExposure() {
                if (BannerAdLoader2.this.adListener != null) {
                    BannerAdLoader2.this.adListener.onAdShowed();
                }
            }
        };
        // An empty or null bidId selects the plain constructor; otherwise the bid id goes into the
        // view.
        if (TextUtils.isEmpty(bidId)) {
            bannerView = new UnifiedBannerView(activity, positionId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, adListener, null, bidId);
        }
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

}
