/*
 * Base class for loading and showing one ad source. load checks that the source is ready and then
 * lets the subclass request the ad in loadAfterInit. Failures go through loadFailStat, which keeps
 * the latest message, and then loadNext. loadNext reports to the parent stratify group when one is
 * set, otherwise starts the next loader in the chain, otherwise tells the listener. A main-thread
 * timer, started by startCountTime, turns the attempt into a failure after ten seconds. Cache
 * flags and toEntity let a loaded ad be kept and handed to another AdWorker.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.NativeInteractionDialog;
import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdLoaderStratifyGroup;
import unnamed.SceneAdSdk;

/** 一个广告源的加载器 */
public abstract class AdLoader {

    /** 加载超时（毫秒） */
    private static final long LOAD_TIMEOUT = 10_000;

    protected final String AD_LOG_TAG = "AdLoader";

    protected Context context;
    /**
     * SceneAdSdk.getSafeApplication is tried first; the context's application context is used only
     * when that gives null.
     */
    protected Application application;
    /**
     * Replaced by toEntity and cleared by destroy; while it is null, results are dropped.
     */
    protected IAdListener adListener;
    protected AdWorkerParams params;
    /** 广告平台的广告位 id */
    public String positionId;
    /** 应用的广告位 id */
    protected String sceneAdId;
    protected String portionId;
    /**
     * May be null; the getters that read the config then fall back to 0, or to the index for the
     * weight.
     */
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected int adStyle;
    /** 0：不设置，1：不静音，其余：静音 */
    protected int mutedConfig;
    /**
     * Copied from the config item; the value 5 marks bidding mode.
     */
    protected int property;
    /**
     * Set by subclasses; renderNativeView draws nothing while it is null.
     */
    protected NativeAd<?> nativeAdData;
    protected NativeInteractionDialog mNativeInteractionDialog;
    protected StatisticsAdBean mStatisticsAdBean;
    /**
     * Cleared at the start of each load, and set once the ad or an S2S bid price has arrived.
     */
    public boolean loadSucceed;
    /**
     * Set only by the timeout task and cleared by load.
     */
    protected boolean isTimeOut;
    /**
     * Null until a bid price is set; once set, it takes precedence over the configured thirdEcpm.
     */
    public Double curADSourceEcpmPrice;
    /** 已有加载结果（成功或失败） */
    public boolean mHasLoadResult;
    /** 已把加载结果告知所属分层组 */
    public boolean hasCallBackADLoadORADFailed;
    /**
     * Copied from lastFailMessage only on the parent-group path of loadNext.
     */
    public String loadFailMessage;
    /** 同一次加载里穿山甲广告的主广告位 id 与随机序号 */
    public String targetCSJPrimeId;
    public int randomCsjSeqId;

    private SceneAdRequest sceneAdRequest;
    private long requestConfigTimeCost;
    /** 达到 ecpm 门槛的广告源要计展示次数 */
    private boolean needRecordShowCount;

    private AdLoader preLoader;
    private AdLoaderStratifyGroup parentGroup;
    /**
     * A one-way flag: markParentHasProcess sets it, and nothing here clears it.
     */
    private boolean parentHasProcess;
    /**
     * Also the fallback for getWeightL when there is no config item.
     */
    private int currentIndex;
    private AdWorker targetWorker;
    private String sessionId;
    /** 缓存有效期（分钟）与放入缓存的时刻 */
    private int cacheExpireTime;
    private long cacheTime;
    /**
     * Set by toCache and by both pool-cache setters; nothing here clears it.
     */
    private boolean cache;
    private boolean highEcpmPoolCache;
    private boolean adCodeSharePoolCache;
    private boolean vadPosIdRequest;
    private boolean hasTransferShow;
    private int cacheQuoteCount;
    private int impressionOrder;

    /**
     * Final; a null source makes every load fail at once with "source not ready".
     */
    private final AdSource source;
    /**
     * The next link of the loader chain; destroy clears it so that a destroyed loader starts
     * nothing further.
     */
    private AdLoader nextLoader;
    /**
     * A bit set in which each mode bit is added or removed on its own.
     */
    private int loadMode;
    /**
     * The latest message from loadFailStat; it is null if loadNext runs before any failure was
     * recorded.
     */
    private String lastFailMessage;
    /**
     * Bound to the main looper, so the timeout task runs on the main thread whichever thread
     * started the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * On timeout, the loader marks itself timed out, records "timeout" and moves on as a failure;
     * loadNext then cancels the timer, so the task fires at most once per start.
     */
    private final Runnable timeoutTask = () -> {
        isTimeOut = true;
        loadFailStat("timeout");
        loadNext();
    };

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.context = context;
        this.application = SceneAdSdk.getSafeApplication();
        if (application == null && context != null) {
            application = (Application) context.getApplicationContext();
        }
        this.source = source;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        // Without a config item, positionId stays null and style, muted and property stay 0.
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.adStyle = positionConfigItem.getAdStyle();
            this.mutedConfig = positionConfigItem.getMuted();
            this.property = positionConfigItem.getProperty();
        }
        // Each loader gets its own statistics bean, seeded with the position id, which may be
        // null.
        mStatisticsAdBean = new StatisticsAdBean();
        mStatisticsAdBean.setPositionId(positionId);
    }

    /** 广告源就绪时加载，否则记失败并交给下一个 */
    public void load() {
        // Clears the results of an earlier attempt so that a reload does not report an old success
        // or timeout.
        loadSucceed = false;
        isTimeOut = false;
        if (source == null || !source.isReady()) {
            loadFailStat("source not ready");
            loadNext();
            return;
        }
        // The subclass starts the platform request here; the timeout runs only if it calls
        // startCountTime.
        loadAfterInit();
    }

    public abstract void loadAfterInit();

    public abstract void doShow(Activity activity);

    /**
     * Only delegates to the subclass's doShow.
     */
    public void show(Activity activity) {
        doShow(activity);
    }

    /** 交给下一个加载器；没有下一个时，以最后的失败原因结束 */
    public void loadNext() {
        // The timer is cancelled first so that a pending timeout cannot call loadNext a second
        // time for the same attempt.
        resetLoadAdTimeOutHandler();
        // A parent group takes precedence: the loader records its result and message for the
        // group, and neither the nextLoader chain nor the listener is used.
        if (parentGroup != null) {
            mHasLoadResult = true;
            loadFailMessage = lastFailMessage;
            parentGroup.postLoadFailed(this);
            return;
        }
        // Example: in chain A→B→C with no group, A fails and starts B, B fails and starts C, and
        // when C fails the listener gets C's last message.
        if (nextLoader != null) {
            nextLoader.load();
        } else if (adListener != null) {
            adListener.onAdFailed(lastFailMessage);
        }
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public boolean isLoadSucceed() {
        return loadSucceed;
    }

    public void loadFailStat(int code, String message) {
        // Example: code 40020 with "no fill" is recorded as "40020-no fill".
        loadFailStat(code + "-" + message);
    }

    public void loadFailStat(String message) {
        // Overwrites any earlier message, so only the latest failure reaches onAdFailed or the
        // group.
        lastFailMessage = message;
        LogUtils.loge(AD_LOG_TAG, sceneAdId + " " + getClass().getSimpleName() + " " + positionId + " " + message);
    }

    public void showFailStat(String message) {
        LogUtils.loge(AD_LOG_TAG, sceneAdId + " " + getClass().getSimpleName() + " show failed " + message);
    }

    /** 开始计加载超时，超时后视为失败交给下一个 */
    public void startCountTime() {
        // Removing the task first makes a repeated call restart the full ten seconds instead of
        // queuing a second task.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT);
    }

    public void resetLoadAdTimeOutHandler() {
        handler.removeCallbacks(timeoutTask);
    }

    /** S2S 竞价拿到价格即视为拉取成功 */
    public void biddingS2SGetPriceSuccess() {
        // The timer is cancelled so that a late timeout cannot turn this success into a failure.
        resetLoadAdTimeOutHandler();
        loadSucceed = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void addLoadMode(int mode) {
        // Example: loadMode 0b01 with addLoadMode(0b10) gives 0b11, and then removeLoadMode(0b01)
        // gives 0b10. The statistics bean receives every new value.
        loadMode |= mode;
        mStatisticsAdBean.setLoadMode(loadMode);
    }

    public void removeLoadMode(int mode) {
        loadMode &= ~mode;
        mStatisticsAdBean.setLoadMode(loadMode);
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /** 配置给出的广告类型（开屏、插屏、激励视频……） */
    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    public AdSourceType getAdSourceType() {
        // Subclasses override this with their platform; the base gives OTHER.
        return AdSourceType.OTHER;
    }

    public boolean isVideo() {
        return false;
    }

    public boolean isSupportCache() {
        // Base loaders can be cached, and isSupportPreLoad follows this unless it is overridden.
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    public boolean isBiddingMode() {
        // Only the property value 5 counts; any other value, including 0 when there is no config,
        // is not bidding.
        return property == 5;
    }

    public boolean isBiddingModeS2s() {
        return false;
    }

    public void setCurADSourceEcpmPrice(Double price) {
        this.curADSourceEcpmPrice = price;
    }

    /** 竞价得到的价格优先，其次是配置的价格（元） */
    public double getEcpmByProperty() {
        // Example: with a bid price of 12.5 this returns 12.5; with no bid price and thirdEcpm 8.0
        // it returns 8.0; with neither, it returns 0.
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem != null ? positionConfigItem.getThirdEcpm() : 0;
    }

    public void biddingECPMWin(AdLoader loser) {
        LogUtils.logd(AD_LOG_TAG, getClass().getSimpleName() + " bidding won");
    }

    public void biddingECPMLoss(AdLoader winner) {
        LogUtils.logd(AD_LOG_TAG, getClass().getSimpleName() + " bidding lost");
    }

    /** 激励视频回调给服务端的用户 id */
    public String makeRewardCallbackUserid() {
        return SceneAdSdk.getPrdId();
    }

    /** 激励视频回调给服务端的附加数据 */
    public String makeRewardCallbackExtraData() {
        // The JSON carries sceneAdId and positionId; org.json leaves out a key whose value is
        // null. Any exception is swallowed, and the JSON built so far is returned.
        JSONObject json = new JSONObject();
        try {
            json.put("sceneAdId", sceneAdId);
            json.put("positionId", positionId);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    /** 平台返回的广告主信息对象（供上报） */
    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    public void setAdvertisersEvent() {
    }

    public Object getAdReflectionObject() {
        return null;
    }

    public Map<String, Object> getExtraStatistics() {
        return new HashMap<>();
    }

    public void doAdShowStatistics(SceneAdRequest request) {
        // Passes the platform position id and the source's real source type, or null when there is
        // no source.
        doAdShowStatistics(request, positionId, source != null ? source.getRealSourceType() : null);
    }

    public void doAdShowStatistics(SceneAdRequest request, String placementId, String sourceType) {
        // The base only writes the placement and source ids into the statistics bean.
        mStatisticsAdBean.setPlacementId(placementId);
        mStatisticsAdBean.setSourceId(sourceType);
    }

    public void doAdClickStatistics(SceneAdRequest request) {
        doAdClickStatistics(request, positionId, source != null ? source.getRealSourceType() : null);
    }

    public void doAdClickStatistics(SceneAdRequest request, String placementId, String sourceType) {
        mStatisticsAdBean.setPlacementId(placementId);
        mStatisticsAdBean.setSourceId(sourceType);
    }

    /** 误点率（百分比），配置没给时为 0 */
    public int getErrorClickRate() {
        return 0;
    }

    /** 插屏式展示的最长倒计时（秒） */
    public int getMaxCountDownTime() {
        // Defaults to 5 seconds unless a subclass overrides it.
        return 5;
    }

    public boolean enableNativeDownloadGuide() {
        return false;
    }

    public boolean isWrapHeight() {
        return false;
    }

    /** 广告是否已展示过 */
    public boolean isShow() {
        // In the base loader this is false, so getSucceedLoader treats the ad as never shown.
        return false;
    }

    /** 竞胜时通告平台 */
    public void notifyBiddingWin() {
    }

    /** 竞败时通告平台：胜者与胜价（分） */
    public void notifyBiddingLoss(String winner, int price) {
    }

    /** S2S 竞价拿到价格后加载却没有广告 */
    public void biddingS2sHadLoadGetNoAD() {
        // Only records the failure message; it does not move on to the next loader.
        loadFailStat("s2s bidding: no ad");
    }

    /** 平台要包一层渲染时重写 */
    public INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    /** 把 nativeAdData 按调用方给的样式画进展示容器 */
    public void renderNativeView() {
        // If any piece is missing (params, container, native data or render factory), nothing is
        // drawn and the container is left as it was.
        if (params == null || params.getBannerContainer() == null || nativeAdData == null
                || params.getCusStyleRenderFactory() == null) {
            return;
        }
        ViewGroup container = params.getBannerContainer();
        // The factory picks a render by adStyle; a null render also leaves the container
        // untouched.
        INativeAdRender render = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, context, container, nativeAdData);
        if (render == null) {
            return;
        }
        // Subclasses can wrap the render before it is attached.
        render = wrapperRender(render);
        // The container is cleared first so that it holds only this ad's view.
        container.removeAllViews();
        container.addView(render.getAdContainer());
        // The data is set only after the view has been attached.
        render.setNativeDate(nativeAdData);
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        this.sceneAdRequest = sceneAdRequest;
    }

    public SceneAdRequest getSceneAdRequest() {
        return sceneAdRequest;
    }

    public void setRequestConfigTimeCost(long cost) {
        this.requestConfigTimeCost = cost;
    }

    public void setNeedRecordShowCount(boolean need) {
        this.needRecordShowCount = need;
    }

    public boolean isNeedRecordShowCount() {
        return needRecordShowCount;
    }

    /** 能否为缓存预加载（加载与展示分开的都能） */
    public boolean isSupportPreLoad() {
        return isSupportCache();
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentGroup;
    }

    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        this.parentGroup = group;
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public void markParentHasProcess() {
        // A one-way flag; nothing here clears it.
        parentHasProcess = true;
    }

    /** 从所属分层组摘下：不再向它报告结果 */
    public void disconnect() {
        // After this, loadNext goes to the next loader or the listener instead of the group.
        parentGroup = null;
    }

    public int getIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public int getPriorityS() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    /** 同层内的先后（配置的权重，越小越先） */
    public int getWeightL() {
        // Without a config item, the loader's position in the chain decides the order instead.
        return positionConfigItem != null ? positionConfigItem.getWeightL() : currentIndex;
    }

    /** 广告位类型（配置给出） */
    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public double getEcpm() {
        return getEcpmByProperty();
    }

    public AdWorker getTargetWorker() {
        return targetWorker;
    }

    public void setTargetWorker(AdWorker worker, String sessionId) {
        this.targetWorker = worker;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** 从自己起沿链找第一个加载成功、还没展示的 */
    public AdLoader getSucceedLoader() {
        // Example: in chain A→B→C, where A failed, B loaded and was shown, and C loaded and was
        // not shown, the result is C. Loaders before this one are never looked at.
        for (AdLoader loader = this; loader != null; loader = loader.getNextLoader()) {
            if (loader.loadSucceed && !loader.isShow()) {
                return loader;
            }
        }
        return null;
    }

    /** 同上，S2S 竞价已拿到价格、还没二次请求的也算 */
    public AdLoader getSucceedLoaderConsiderS2S() {
        for (AdLoader loader = this; loader != null; loader = loader.getNextLoader()) {
            // The same walk, except that an S2S loader that already has a price counts even before
            // loadSucceed is set.
            if ((loader.loadSucceed || loader.isBiddingStatusS2sGetPriceSuccess()) && !loader.isShow()) {
                return loader;
            }
        }
        return null;
    }

    /** S2S 竞价已拿到价格 */
    public boolean isBiddingStatusS2sGetPriceSuccess() {
        // Requires both S2S mode, which the base never reports, and a bid price that has been set.
        return isBiddingModeS2s() && curADSourceEcpmPrice != null;
    }

    /** 分层竞价模式：配置没有给出，普通加载器都不是 */
    public boolean isMultilevelMode() {
        return false;
    }

    /** 交给另一个 AdWorker（缓存复用）：换成它的监听与参数 */
    public AdLoader toEntity(Context context, AdWorker worker, AdWorkerParams workerParams, String sessionId, IAdListener2 listener) {
        // Context and params change only when the new values are non-null, but the listener is
        // always replaced, even with null. The same loader is returned, not a copy.
        if (context != null) {
            this.context = context;
        }
        this.targetWorker = worker;
        this.sessionId = sessionId;
        if (workerParams != null) {
            this.params = workerParams;
        }
        this.adListener = listener;
        return this;
    }

    public void show(Activity activity, int index) {
        // The base ignores the index and shows exactly as show(activity) does.
        show(activity);
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public void setCacheExpireTime(int minutes) {
        this.cacheExpireTime = minutes;
    }

    public void setCacheTime(long time) {
        this.cacheTime = time;
    }

    /**
     * Returns this so the call can be chained.
     */
    public AdLoader toCache() {
        cache = true;
        return this;
    }

    public boolean isCache() {
        return cache;
    }

    public void setHighEcpmPoolCache() {
        // Marks the loader as cached as well as pool-cached.
        cache = true;
        highEcpmPoolCache = true;
    }

    public boolean isHighEcpmPoolCache() {
        return highEcpmPoolCache;
    }

    public void setAdCodeSharePoolCache() {
        cache = true;
        adCodeSharePoolCache = true;
    }

    public void setVADPosIdRequest() {
        vadPosIdRequest = true;
    }

    public boolean isVADPosIdRequest() {
        return vadPosIdRequest;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public boolean isAdCodeSharePoolCache() {
        return adCodeSharePoolCache;
    }

    /** 在缓存池中的展示次序 */
    public void setImpressionOrder(int order) {
        this.impressionOrder = order;
    }

    public void destroy() {
        // Stops the timer and drops the listener and the chain link, so no callback or further
        // load comes from this loader; the dialog is dismissed only if it is showing.
        resetLoadAdTimeOutHandler();
        adListener = null;
        nextLoader = null;
        if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
            mNativeInteractionDialog.dismiss();
        }
    }
}
