/*
 * Runs a server-to-server bid before an ad loads, then reports the outcome to win and loss URLs.
 * In bidding mode, loadAfterInit asks BiddingManager for a bid at the URL a subclass supplies. A
 * usable bid passes its price and URL lists up through onS2sPriceReady; any other outcome reaches
 * loadNextOnFail on the UI thread. The stored bidId2 later goes into buildAdSlot, after
 * startBiddingTimer rewrites it with the winning price. notifyWinResult, notifyLossResult and
 * biddingS2sHadLoadGetNoAD parse JSON URL lists from the inherited fields bidCurrency and s2sToken
 * and send one GET per URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdWorker extends BiddingAdLoader {

    /**
     * Bid id from the latest bid response; null or empty means no bid. It must be non-null before
     * startBiddingTimer runs, since that method calls replace on it.
     */
    public String bidId2;


    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; it is false unless
     * set.
     */
    public boolean renderControlEnabled = false;


    public BiddingAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String instanceKey) {
        super(context, adSource, positionConfigItem, adListener, params, instanceKey);

    }

    @Override
    public void loadAfterInit() {
        // Bidding mode requests a bid first; otherwise the ad loads directly with no bid request.
        if (isBiddingMode()) {
            String bidRequestUrl = getBidRequestUrl();

            // An empty bid URL fails at once with code 504 and sends no request.
            if (TextUtils.isEmpty(bidRequestUrl)) {
                postLoadFail(String.valueOf(504), HiddenStrings.decode(""));
                return;
            }

            BiddingManager.getInstance().requestBid(bidRequestUrl, sceneAdId, positionId, new ICommonRequestListener<BiddingResponse>() {

                @Override
                public void onFail(String message) {
                    postLoadFail(String.valueOf(504), message);
                }

                @Override
                public void onSuccess(final BiddingResponse response) {

                    // Response handling moves to the UI thread, so the timeout check and field
                    // writes run on the same thread as loadNextOnFail.
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {

                            // A response that arrives after the load timed out is dropped, with no
                            // failure recorded.
                            if (isTimeOut) {
                                return;
                            }

                            // callBack stays true unless a bid was actually reported, so every
                            // other outcome reaches postLoadFail.
                            boolean callBack = true;

                            // bidId2 keeps the response id even if the price fails to parse below,
                            // so buildAdSlot may still attach it.
                            bidId2 = response.bidId;

                            if (!TextUtils.isEmpty(bidId2)) {
                                try {
                                    // A null or non-numeric price such as "abc" throws here; the
                                    // bid is then treated as failed.
                                    Double price = Double.parseDouble(response.price);
                                    List<String> winUrls = response.winUrls;
                                    List<String> lossUrls = response.lossUrls;

                                    // The win and loss URL lists are passed on as JSON array
                                    // strings, for example ["u1","u2"].
                                    reportBidPrice(BiddingAdWorker.this, bidId2, price, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));

                                    callBack = false;
                                } catch (Exception e) {
                                    // an unusable bid falls through to the failure path
                                }

                            }

                            // The response error code is forwarded unchanged and may be null; a
                            // blank error message is replaced by a fixed default.
                            if (callBack) {
                                String errorCode = response.errorCode;
                                String errorMessage = response.errorMessage;
                                if (TextUtils.isEmpty(errorMessage)) {
                                    errorMessage = HiddenStrings.decode("");
                                }
                                postLoadFail(errorCode, errorMessage);
                            }
                        }
                    });

                }
            });
        } else {
            loadNextAd();
        }
    }

    /**
     * Posts every failure to the UI thread, so loadNextOnFail runs there whether the call comes
     * from the network callback or from UI-thread code.
     */
    private void postLoadFail(String code, String msg) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                loadNextOnFail(code, msg);
            }
        });
    }

    /**
     * Ignores failures that arrive after a timeout. Otherwise it moves on to the next loader,
     * records the code and message joined by a separator, and sends loss notices.
     */
    private void loadNextOnFail(String code, String msg) {
        if (isTimeOut) {
            return;
        }

        loadNext();

        loadFailStat(code + HiddenStrings.decode("") + msg);

        // Loss URLs are sent only when s2sToken is set; see notifyLossResult.
        notifyLossResult();
    }


    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void startBiddingTimer() {
        // winEcpm is divided by 1000 and then by 100; for example, 250000 becomes 2.5. The result
        // replaces a placeholder in bidId2 before the superclass timer starts.
        double fprice = winEcpm / 1000.0 / 100.0;

        bidId2 = bidId2.replace(
                HiddenStrings.decode(""),

                String.valueOf(fprice)
        );

        super.startBiddingTimer();
    }

    /**
     * Supplies the bid endpoint; an empty value makes loadAfterInit fail with 504.
     */
    public abstract String getBidRequestUrl();


    /**
     * Takes the outer worker explicitly so the anonymous callback can forward the bid to
     * onS2sPriceReady.
     */
    private static void reportBidPrice(BiddingAdWorker worker, String bidId, Double price, String winUrls, String lossUrls) {
        worker.onS2sPriceReady(bidId, price, winUrls, lossUrls);
    }

    /**
     * Builds a one-ad slot for positionId that accepts the app screen size and carries the reward
     * callback user id and extra data.
     */
    public AdSlot buildAdSlot() {
        int adNum = 1;

        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(adNum)
                .setImageAcceptedSize(appScreenWidth, appScreenHeight)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);


        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        // Attaches the bid id only when one was received, so a load without a bid builds a plain
        // slot.
        if (!TextUtils.isEmpty(bidId2)) {
            builder.withBid(bidId2);
        }

        // Splash slots use the banner container's size when both sides are positive. A zero size,
        // as before layout, falls back to the screen size; with no container, the earlier screen
        // size stays.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            ViewGroup adContainer = params.getBannerContainer();

            if (adContainer != null) {
                int w = adContainer.getWidth();
                int h = adContainer.getHeight();

                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }


        return builder.build();
    }


    @Override
    public void biddingS2sHadLoadGetNoAD() {
        // After the superclass handles the no-ad case, each URL in the s2sToken JSON list has one
        // placeholder replaced and is fetched with GET. A null parse result sends nothing.
        super.biddingS2sHadLoadGetNoAD();

        List<String> s2sLossUrls = JSON.parseArray(s2sToken, String.class);

        if (s2sLossUrls != null) {
            for (String lossUrl : s2sLossUrls) {
                String realLossUrl = lossUrl
                        .replace(
                                HiddenStrings.decode(""),
                                HiddenStrings.decode("")
                        );

                LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode("") + realLossUrl);

                GETNetRequest mGetNetRequest = GETNetRequest.requestBuilder(SceneAdSdk.getSafeApplication()).Url(realLossUrl).Success(s -> logNoAdSuccess(s)).Fail((VolleyError error) -> logNoAdError(error)).build();

                mGetNetRequest.request();
            }
        }
    }

    @Override
    public void notifyLossResult() {
        // With no s2sToken there are no loss URLs, so nothing is sent.
        if (s2sToken == null) {
            return;
        }

        if (isBiddingMode()) {
            String winSourceName = "";

            // The source type of lossLoader picks the winner name put into the URL. An unmatched
            // type, or no lossLoader, leaves the name empty.
            if (lossLoader != null) {
                String winSourceType = lossLoader.getSource().getSourceType();

                if (winSourceType.equals(HiddenStrings.decode(""))) {
                    winSourceName = HiddenStrings.decode("");
                } else if (winSourceType.equals(HiddenStrings.decode(""))) {
                    winSourceName = HiddenStrings.decode("");
                } else if (winSourceType.equals(HiddenStrings.decode(""))) {
                    winSourceName = HiddenStrings.decode("");
                } else if (winSourceType.equals(HiddenStrings.decode(""))) {
                    winSourceName = HiddenStrings.decode("");
                } else if (winSourceType.equals(HiddenStrings.decode(""))) {
                    winSourceName = HiddenStrings.decode("");
                } else if (winSourceType.equals(HiddenStrings.decode(""))) {
                    winSourceName = HiddenStrings.decode("");
                }

            }

            List<String> s2sLossUrls = JSON.parseArray(s2sToken, String.class);

            if (s2sLossUrls != null) {
                for (String lossUrl : s2sLossUrls) {
                    // Fills three placeholders in turn: a fixed replacement, this worker's
                    // lossEcpm, and the winner name.
                    String realLossUrl = lossUrl
                            .replace(
                                    HiddenStrings.decode(""),
                                    HiddenStrings.decode("")
                            )
                            .replace(
                                    HiddenStrings.decode(""),
                                    String.valueOf(lossEcpm)
                            )
                            .replace(
                                    HiddenStrings.decode(""),
                                    winSourceName
                            );

                    LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode("") + String.valueOf(lossEcpm) + HiddenStrings.decode("") + winSourceName);

                    com.blankj.utilcode.util.LogUtils.dTag(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode("") + realLossUrl);

                    GETNetRequest mGetNetRequest = GETNetRequest.requestBuilder(SceneAdSdk.getSafeApplication()).Url(realLossUrl).Success(s -> logWinSuccess(s)).Fail((VolleyError error) -> logWinError(error)).build();

                    mGetNetRequest.request();
                }
            }


        }
    }

    @Override
    public void notifyWinResult() {
        // bidCurrency holds the JSON list of win URLs here; when it is null, nothing is sent.
        if (bidCurrency == null) {
            return;
        }

        if (isBiddingMode()) {
            List<String> s2sWinUrls = JSON.parseArray(bidCurrency, String.class);

            if (s2sWinUrls != null) {
                for (String winUrl : s2sWinUrls) {
                    // Win URLs are requested unchanged, unlike loss URLs, which have their
                    // placeholders filled.
                    String realWinUrl = winUrl;

                    LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode("") + realWinUrl);

                    GETNetRequest mGetNetRequest = GETNetRequest.requestBuilder(SceneAdSdk.getSafeApplication()).Url(realWinUrl).Success(s -> logLossSuccess(s)).Fail((VolleyError error) -> logLossError(error)).build();

                    mGetNetRequest.request();
                }
            }
        }

    }

    /**
     * This and the following request callbacks only write a fixed debug line; the response or
     * error is otherwise unused.
     */
    private void logLossSuccess(String s) {
        LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode(""));
    }

    private void logLossError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode(""));
    }

    private void logWinSuccess(String s) {
        LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode(""));
    }

    private void logNoAdError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode(""));
    }

    private void logNoAdSuccess(String s) {
        LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode(""));
    }

    private void logWinError(VolleyError error) {
        LogUtils.logd(AD_LOG_TAG + HiddenStrings.decode(""), HiddenStrings.decode(""));
    }


    /**
     * Creates a new ad loader from the global ad manager on each call, using this worker's
     * context.
     */
    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * Copies one string entry from infoMap into both request id fields of the statistics bean. A
     * null map or a non-string value leaves them unchanged.
     */
    public void setRequestIds(Map<String, Object> infoMap) {
        if (infoMap != null) {
            Object obj = infoMap.get(HiddenStrings.decode(""));
            if (obj instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) obj);
                mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
        }
    }

    @Override
    public void setAdvertisersEvent() {
        // Parses a nested JSON string from the advertiser info, adds two top-level fields to it,
        // then fills five statistics fields. On any failure it logs, records the class of
        // getAdReflectionObject, and still copies fields from advInfoJson if that object was
        // built; a throw inside the handler copies them and then rethrows.
        JSONObject advInfoJson = null;
        try {
            // If getAdvertisersInformation returns another type, this cast throws
            // ClassCastException, which the catch below handles.
            JSONObject nativeAdv = (JSONObject) getAdvertisersInformation();
            if (nativeAdv != null && nativeAdv.has(HiddenStrings.decode(""))) {
                // An invalid nested string throws JSONException here, leaving advInfoJson null.
                advInfoJson = new JSONObject(nativeAdv.optString(HiddenStrings.decode(""), HiddenStrings.decode("")));
                advInfoJson.put(HiddenStrings.decode(""), nativeAdv.optString(HiddenStrings.decode(""), null));
                advInfoJson.put(HiddenStrings.decode(""), nativeAdv.optString(HiddenStrings.decode(""), null));
            }

            if (advInfoJson != null) {
                mStatisticsAdBean.setAdAppName(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdDesc(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdTitle(advInfoJson.optString(HiddenStrings.decode(""), null));
            }
        } catch (Throwable t) {
            try {
                LogUtils.loge(null, HiddenStrings.decode(""));
                if (getAdReflectionObject() != null) {
                    mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdReflectionObject().getClass().getName());
                }
            } catch (Throwable tt) {
                if (advInfoJson != null) {
                    mStatisticsAdBean.setAdAppName(advInfoJson.optString(HiddenStrings.decode(""), null));
                    mStatisticsAdBean.setAdAppDeveloperName(advInfoJson.optString(HiddenStrings.decode(""), null));
                    mStatisticsAdBean.setAdAppPackageName(advInfoJson.optString(HiddenStrings.decode(""), null));
                    mStatisticsAdBean.setAdDesc(advInfoJson.optString(HiddenStrings.decode(""), null));
                    mStatisticsAdBean.setAdTitle(advInfoJson.optString(HiddenStrings.decode(""), null));
                }
                throw tt;
            }

            if (advInfoJson != null) {
                mStatisticsAdBean.setAdAppName(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdDesc(advInfoJson.optString(HiddenStrings.decode(""), null));
                mStatisticsAdBean.setAdTitle(advInfoJson.optString(HiddenStrings.decode(""), null));
            }
        }
    }

    /**
     * Returns null, so the catch in setAdvertisersEvent records no class name unless a subclass
     * overrides this method.
     */
    public Object getAdReflectionObject() {
        return null;
    }
}
