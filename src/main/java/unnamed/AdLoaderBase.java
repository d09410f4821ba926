/*
 * Abstract bidding ad loader that chooses, per loader, between server-side (s2s) and client-side
 * price comparison, and reports bid outcomes. The constructor reads the bid mode from
 * AdConfigManager once and resolves an Activity. loadAfterInit is the entry point. For
 * PROPERTY_FLAG loaders in s2s mode it asks BidRequestManager for a bid, handles the answer on the
 * UI thread, and either hands the price to onS2sPriceReady or moves on to the next source and
 * records the failure. Every other case clears bidPrice and bidId and calls loadNextAd.
 * requestReport and notifyWinResult fill placeholders in the s2sToken and bidCurrency URLs and
 * send fire-and-forget GET requests, while subclasses supply notifyBiddingLoss and
 * notifyBiddingWin for client-side comparison.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.device.Md5Utils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.gdtcore.GDTSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告加载器基类
 * <p>
 */
public abstract class AdLoaderBase extends BiddingAdLoader {

    /**
     * 价格占位符
     */
    private static final String COUNT_PLACEHOLDER = StringDecoder.decode("");

    /**
     * ID的占位符
     */
    private static final String ID_PLACEHOLDER = StringDecoder.decode("");

    /**
     * 步骤代码占位符
     */
    private static final String CODE_PLACEHOLDER = StringDecoder.decode("");

    /**
     * Taken from the constructor's context if possible, otherwise the current top Activity; it can
     * still be null, and then isSupportCache reports false.
     */
    public Activity activity;

    /**
     * 价格比价模式
     * 1: 服务端比价
     * 默认：客户端比价
     */
    public final int biddingMode;


    /**
     * biddingMode is read only here, so a later config change does not alter a loader that already
     * exists.
     */
    public AdLoaderBase(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, source, positionConfigItem, iAdListener, adWorkerParams, adId);

        biddingMode = AdConfigManager.getInstance().getAdSourceBidType();

        //优先从ContextWrapper中获取Activity
        activity = ActivityUtils.getActivityByContext(context);
        // The fallback runs only when the context does not lead to an Activity, for example when
        // an application context is passed.
        if (activity == null) {
            //如果匹配不到Activity，在系统栈中获取
            activity = ActivityUtils.getTopActivity();
        }
    }


    private void logResponse(String response) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    private void logVolleyError(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    private void logResponseDirect(String response) {
        LogUtils.logd(AD_LOG_TAG,
                StringDecoder.decode(""));
    }

    private void logVolleyErrorSilent(VolleyError volleyError) {
        LogUtils.logd(AD_LOG_TAG,
                StringDecoder.decode("")
        );
    }

    /**
     * 广告源被超时了
     *
     * @param adSource
     * @return
     */
    public static boolean isTimeOut(AdLoaderBase adSource) {
        // Static accessor that lets the anonymous bid listener read the timeout flag through an
        // explicit loader reference; hasTimedOut returns the same field.
        return adSource.isTimeOut;
    }

    /**
     * 加载下一个广告源
     */
    public static void callLoadNext(AdLoaderBase adLoaderBase) {
        // Static wrappers like this one route the bid listener's calls to loadNext,
        // onS2sPriceReady and loadFailStat through the given loader.
        adLoaderBase.loadNext();
    }

    /**
     * 记录竞价结果
     */
    public static void reportBidEcpm(AdLoaderBase adLoaderBase, String bidId, Double price, String noticeUrl, String lossUrl) {
        adLoaderBase.onS2sPriceReady(bidId, price, noticeUrl, lossUrl);
    }

    /**
     * 统计加载失败
     */
    public static void reportLoadFail(AdLoaderBase adLoaderBase, String message) {
        adLoaderBase.loadFailStat(message);
    }

    @Override
    public void biddingECPMLoss(AdLoader lossLoader) {
        super.biddingECPMLoss(lossLoader);
        // Only client-side comparison (bidding active and not s2s) notifies the subclass; in s2s
        // mode this override adds nothing beyond the superclass call.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            // Picks one of two labels depending on the losing loader's source type and passes it
            // together with lossEcpm.
            notifyBiddingLoss(lossLoader.getSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("")
                    : StringDecoder.decode(""), lossEcpm);
        }
    }

    @Override
    public void biddingECPMWin(AdLoader lossLoader) {
        super.biddingECPMWin(lossLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBiddingWin();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeMapper.resolveSourceType(this);
    }

    /**
     * 是否s2s方式进行比较
     *
     * @return
     */
    @Override
    public boolean isBiddingModeS2s() {
        // Only the value 1 means server-side comparison; any other configured value, including a
        // default, means client-side comparison.
        return biddingMode == AdStepCode.BIDDING_S2S;
    }

    /**
     * 判断是否支持缓存
     *
     * @return
     */
    @Override
    public boolean isSupportCache() {
        // Caching depends solely on whether an Activity could be resolved in the constructor.
        return activity != null;
    }

    /**
     * 核心功能初始化之后进行加载
     */
    @Override
    public void loadAfterInit() {
        // Only loaders whose property equals PROPERTY_FLAG (5) can use server-side bidding; all
        // others go straight to the regular load path.
        if (property == AdStepCode.PROPERTY_FLAG) {
            //比价
            if (biddingMode == AdStepCode.BIDDING_S2S) {
                Map<String, String> map = new HashMap<>();
                // The buyer id is produced by the GDTAdSdk manager from an empty map and sent with
                // the app id and position id as the s2s parameter.
                String s2sPara = GDTAdSdk.getGDTAdManger().getBuyerId(map);
                BidRequestManager.getInstance().requestBid(getAppId2(), positionId, s2sPara, new ICommonRequestListener<BidResponse>() {

                    @Override
                    public void onSuccess(BidResponse response) {
                        // Both the success and failure outcomes are posted to the UI thread, so
                        // the handling below runs there and not on the network callback thread.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                handleResponse(response);
                            }
                        });
                    }

                    private void handleResponse(BidResponse response) {
                        // A response that arrives after the timeout is dropped silently: no price
                        // is reported, no failure is recorded and no next source is loaded.
                        if (isTimeOut(AdLoaderBase.this)) {
                            // 已经超时了,不用再做加载广告的处理
                            return;
                        }

                        String bidId = response.token;
                        List<BidResponse.SeatBid> seatBids = response.seatBids;
                        if (seatBids == null || seatBids.isEmpty()) {
                            postFailure(response.noBidReason, StringDecoder.decode(""));
                            return;
                        }
                        // Only the first seat bid and its first bid are used; any further bids in
                        // the response are ignored.
                        List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
                        if (bids == null || bids.isEmpty()) {
                            postFailure(response.noBidReason, StringDecoder.decode(""));
                            return;
                        }
                        BidResponse.SeatBid.Bid bid = bids.get(0);
                        if (bid.price == null) {
                            postFailure(response.noBidReason, StringDecoder.decode(""));
                            return;
                        }
                        try {
                            // The price string is divided by 100, for example "1250" becomes 12.5;
                            // a non-numeric price throws, is caught below and is treated as a
                            // failure.
                            Double gdt_ecpm = Double.parseDouble(bid.price) / 100;
                            reportBidEcpm(AdLoaderBase.this, bidId, gdt_ecpm, bid.noticeUrl, bid.lossUrl);
                        } catch (Exception e) {
                            postFailure(response.noBidReason, StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Transport failures are reported with the fixed error code "504" and the
                        // listener's message.
                        postFailure(String.valueOf(504), message);
                    }

                    private void postFailure(String errorCode, String message) {
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                handleFailure(errorCode, message);
                            }
                        });
                    }

                    private void handleFailure(String errorCode, String message) {
                        // Same timeout guard as the success path, so a late failure is ignored
                        // too.
                        if (hasTimedOut(AdLoaderBase.this)) {
                            return;
                        }
                        // Order: move on to the next ad source first, then record the failure with
                        // the code and message joined, then send a step-4 report with an empty id
                        // and price 0.
                        callLoadNext(AdLoaderBase.this);
                        reportLoadFail(AdLoaderBase.this, errorCode + StringDecoder.decode("") + message);
                        requestReport("", 0, AdStepCode.STEP_REPORT);
                    }
                });
            } else {
                //常规比价
                bidPrice = null;
                // Client-side comparison in this branch (and every non-PROPERTY_FLAG loader in the
                // else branch) clears the s2s bid state before loading normally.
                bidId = null;
                loadNextAd();
            }
        } else {
            bidPrice = null;
            bidId = null;
            loadNextAd();
        }
    }

    /**
     * 请求广告平台进行上报
     *
     * @param id
     * @param price
     * @param step
     */
    public void requestReport(String id, int price, int step) {
        // Runs only when an s2s token URL exists, the loader is PROPERTY_FLAG and the mode is s2s;
        // otherwise the call does nothing.
        if (s2sToken != null && property == AdStepCode.PROPERTY_FLAG) {
            if (biddingMode == AdStepCode.BIDDING_S2S) {
                // A price of 0 is written as an empty string, so the price placeholder is removed
                // rather than set to "0"; the step code is written as its number.
                s2sToken = s2sToken.replace(COUNT_PLACEHOLDER, price == 0 ? "" : String.valueOf(price))
                        .replace(ID_PLACEHOLDER, id)
                        .replace(CODE_PLACEHOLDER, String.valueOf(step));

                LogUtils.logd(AD_LOG_TAG + StringDecoder.decode(""), StringDecoder.decode("") + s2sToken);
                // Fire-and-forget GET to the filled-in URL; success and error are only logged and
                // never change loader state.
                GETNetRequest getAdNetRequest = GETNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                        .Url(s2sToken)
                        .Success(new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                logResponse(response);
                            }
                        }).Fail(new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                logVolleyError(error);
                            }
                        }).build();
                getAdNetRequest.request();
            }
        }
    }

    public String getAppId2() {
        // Assumes the source is a GDTSource; any other source type makes this cast throw
        // ClassCastException.
        return ((GDTSource) getSource()).getAppId();
    }

    /**
     * 广告源是否已超时
     *
     * @param adSource
     * @return
     */
    public static boolean hasTimedOut(AdLoaderBase adSource) {
        return adSource.isTimeOut;
    }

    /**
     * 通知竞价失败
     *
     * @param obj
     * @param lossEcpm
     */
    public abstract void notifyBiddingLoss(String obj, int lossEcpm);

    /**
     * 通知竞价成功
     */
    public abstract void notifyBiddingWin();

    /**
     * 上报竞价失败
     */
    @Override
    public void notifyLossResult() {
        // The losing source's type is sent as its MD5 hash, with lossEcpm as the price and step 1.
        requestReport(Md5Utils.MD5Encode(lossLoader.getSource().getSourceType()), lossEcpm, 1);
    }

    /**
     * 比价相关常量
     */
    public interface AdStepCode {

        /**
         * Sentinel meaning no ecpm value is available; updateEcpmPrice skips it in client-side
         * mode.
         */
        int NO_CODE = -1;

        /**
         * 比价方式(s2s)
         */
        int BIDDING_S2S = 1;

        /**
         * 属性 : 优量汇
         */
        int PROPERTY_FLAG = 5;

        /**
         * Step codes written into the report URL; STEP_REPORT (4) is the one the bid failure path
         * sends.
         */
        int STEP_LOAD = 2;

        int STEP_FAIL = 3;

        int STEP_REPORT = 4;
    }

    /**
     * 更新广告平台的价格数据
     *
     * @param ecpm
     * @param priceString
     */
    public void updateEcpmPrice(int ecpm, String priceString) {
        // In s2s mode the price comes from bidPrice and the ecpm argument is ignored; in client
        // mode ecpm is in cents, so 350 becomes 3.5.
        if (property == AdStepCode.PROPERTY_FLAG) {
            // 优量汇平台
            if (biddingMode == AdStepCode.BIDDING_S2S) {
                // 服务端比价
                if (bidPrice != null) {
                    setCurADSourceEcpmPrice(bidPrice);
                }
            } else if (ecpm != AdStepCode.NO_CODE) {
                setCurADSourceEcpmPrice(ecpm / 100d);
            }
        } else {
            // 其他平台按原来的处理
            try {
                // Other platforms parse priceString; a null or non-numeric string throws and is
                // swallowed, leaving the current price unchanged.
                setCurADSourceEcpmPrice(Double.valueOf(priceString));
            } catch (Exception e) {
            }
        }
    }

    /**
     * 创建激励视频广告并设置服务端验证参数
     *
     * @param context
     * @param positionId
     * @param videoADListener
     * @param tag
     * @return
     */
    public RewardVideoAD createRewardVideoAd(Context context, String positionId, RewardVideoADListener videoADListener, String tag) {
        // mutedConfig 0是null，1是false，其他是true
        Boolean videoMuted = null;
        // mutedConfig 0 leaves videoMuted null so the constructors without a mute flag are used; 1
        // gives false, and any other value, such as 2, gives true.
        if (mutedConfig != 0) {
            videoMuted = !(mutedConfig == 1);
        }

        RewardVideoAD rewardVideoAD = null;
        if (TextUtils.isEmpty(tag)) {
            if (videoMuted == null) {
                rewardVideoAD = new RewardVideoAD(context, positionId, videoADListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, positionId, videoADListener, videoMuted);
            }
        } else {
            if (videoMuted == null) {
                // With a tag but no mute preference, the tag constructor is called with true for
                // the mute flag.
                rewardVideoAD = new RewardVideoAD(context, positionId, videoADListener, true, tag);
            } else {
                rewardVideoAD = new RewardVideoAD(context, positionId, videoADListener, videoMuted, tag);
            }
        }

        // Every created ad gets server-side verification options whose user id and custom data
        // come from makeRewardCallbackUserid and makeRewardCallbackExtraData.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build());
        return rewardVideoAD;
    }

    @Override
    public void notifyWinResult() {
        // Requires a bidCurrency URL, PROPERTY_FLAG and s2s mode; only the price placeholder is
        // filled, with winEcpm or an empty string when it is 0.
        if (bidCurrency != null && property == AdStepCode.PROPERTY_FLAG) {
            // 优量汇 竞胜比价的处理
            if (biddingMode == AdStepCode.BIDDING_S2S) {
                // s2s 比价方式的处理
                bidCurrency = bidCurrency.replace(COUNT_PLACEHOLDER, winEcpm == 0 ? "" : String.valueOf(winEcpm));
                // Same fire-and-forget GET pattern as requestReport; the outcome is only logged.
                GETNetRequest getAdNetRequest = GETNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                        .Url(bidCurrency)
                        .Success(new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                logResponseDirect(response);
                            }
                        }).Fail(new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                logVolleyErrorSilent(error);
                            }
                        }).build();
                getAdNetRequest.request();
            }
        }
    }

    @Override
    public void setAdvertisersEvent() {
        JSONObject data = null;
        try {
            //获取真实广告源
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                data = new JSONObject();
                data.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                data.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));

                data.put(StringDecoder.decode(""), advertisersInformation.optString(StringDecoder.decode(""), null));
                // A nested JSON string is parsed here; if it is not valid JSON, the exception goes
                // to the catch, but the three fields already put into data are still copied in
                // finally.
                JSONObject jsonObject2 = new JSONObject(advertisersInformation.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                data.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), null));
                data.put(StringDecoder.decode(""), jsonObject2.optString(StringDecoder.decode(""), null));
            }
            if (data == null) {
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.loge(null, StringDecoder.decode(""));
        } finally {
            if (data != null) {
                // Copies whatever was gathered into the statistics bean; keys that were missing or
                // never reached come through as null.
                mStatisticsAdBean.setAdAppName(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdAppPackageName(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdDesc(data.optString(StringDecoder.decode(""), null));
                mStatisticsAdBean.setAdTitle(data.optString(StringDecoder.decode(""), null));
            }
        }
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {
        // Both overloads wrap the given render before it is used, one for native renders and one
        // for interaction renders.
        return new NativeAdRenderWrapper(render);
    }

    @Override
    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }
}
