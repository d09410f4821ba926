/*
 * Base for ad loaders that take part in price bidding, reporting S2S bidding and ECPM comparison
 * as supported. biddingECPMWin and biddingECPMLoss each record the other loader, set one of two
 * opposing load-mode flags, derive a price in cents and pass it to the subclass through
 * notifyWinResult or notifyLossResult. The S2S path instead fills bidId, bidPrice, bidCurrency and
 * s2sToken through onS2sPriceReady, which counts a received price as a successful load.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {
    public AdLoader lossLoader;
    //竞胜价-分
    public int winEcpm;
    public AdLoader winLoader;
    //竞败价-分
    public int lossEcpm;
    public AdLoader extraLoader;

    // <editor-fold defaultstate="collapsed" desc="S2S 竞价相关">
    /**
     * 竞价id
     */
    public String bidId;
    /**
     * 竞价价格，单位元
     */
    public Double bidPrice;

    /**
     * 竞价货币单位
     */
    public String bidCurrency;

    /**
     * S2S回传到渠道的一个Token
     */
    public String s2sToken;
    // </editor-fold>

    @Deprecated
    public boolean biddingWon;

    public BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigBean, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adSource, positionConfigBean, adListener, adWorkerParams, positionId);

    }

    /**
     * @return 是否使用S2S服务端进行竞价操作
     */
    @Override
    public boolean isBiddingModeS2s() {
        return true;
    }

    /**
     * @return 判断是否需要计算比价
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);

        // Only bidding-mode loaders change state here; otherwise just the superclass handling
        // runs.
        if (!isBiddingMode()) {
            return;
        }

        biddingWon = true;
        // Flags 4 and 8 are swapped against biddingECPMLoss, so after either call exactly one of
        // the two is set.
        addLoadMode(4);
        removeLoadMode(8);

        // Must be stored before computeWinEcpm, which reads it as the price to beat.
        winLoader = loser;

        //竞胜价 = min(自身ECPM - 随机值, 对比广告ECPM + 胜价差)，单位分
        winEcpm = computeWinEcpm();
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + winEcpm + StringDecoder.decode(""));
        notifyWinResult();
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + winEcpm);
    }


    /**
     * Takes the lower of the own ECPM minus a random 0.01 to 0.05 and the compared ECPM plus the
     * configured win gap, multiplies by 100 and truncates to an int; with no compared loader both
     * sides use the own ECPM. Example: own 3.00, random 2, compared 2.50, gap 0.10 gives min(2.98,
     * 2.60) = 2.60, so 260.
     */
    public int computeWinEcpm() {
        BigDecimal winGap = AdConfigManager.getInstance().getWinPrice();
        // 随机值范围为[1-5] * 0.01
        double rand = Math.floor(1 + Math.random() * 5);
        double winPrice = winLoader != null ? winLoader.getEcpmByProperty() : getEcpmByProperty();
        return BigDecimal.valueOf(Math.min((getEcpmByProperty() - rand * 0.01), winPrice + winGap.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue();
    }

    @Override
    public void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);

        if (!isBiddingMode()) {
            return;
        }
        biddingWon = false;
        addLoadMode(8);
        removeLoadMode(4);

        // lossEcpm is derived from this winner's ECPM before notifyLossResult runs, so subclasses
        // can report it.
        lossLoader = winner;
        //比价价格 = 已拉取位置的ecpm + LOSS_GAP
        lossEcpm = convertToCents(lossLoader.getEcpmByProperty());

        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + lossLoader.getEcpmByProperty() + StringDecoder.decode("") + lossEcpm + StringDecoder.decode(""));
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + lossEcpm + StringDecoder.decode(""));
        notifyLossResult();
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossEcpm);

        // A loss is also recorded as a failed load, after the subclass has been notified.
        loadFailStat(StringDecoder.decode(""));
    }

    public void startBiddingTimer() {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode(""));
        //启动竞价超时
        startCountTime();
        // 竞价模式下也进行加载
        loadNextAd();
    }

    public abstract void loadNextAd();


    /**
     * 竞败时各个渠道都调用方法进行通告
     */
    public abstract void notifyLossResult();

    /**
     * 竞胜时各个渠道都调用方法进行通告
     */
    public abstract void notifyWinResult();

    public int convertToCents(double winEcpm) {
        // 需要加上LOSS_GAP使得错开几个adapter的竞败价
        BigDecimal lossGap = AdConfigManager.getInstance().getLossPrice();
        // Adds the configured loss gap before converting, then drops fractional cents with
        // RoundingMode.DOWN; for example 2.555 plus 0.01 is 2.565, times 100 is 256.5, which
        // becomes 256.
        return BigDecimal.valueOf(winEcpm).add(lossGap).multiply(new BigDecimal(100)).setScale(0, RoundingMode.DOWN).intValue();
    }

    // <editor-fold defaultstate="collapsed" desc="S2S 竞价相关方法">

    /**
     * 当S2S服务端，获取到渠道的竞价价格，则调用该方法以通知拉取流程
     */
    public void onS2sPriceReady(String bidId, Double bidPrice, String bidCurrency, String s2sToken) {
        this.bidId = bidId;
        this.bidPrice = bidPrice;
        this.bidCurrency = bidCurrency;
        this.s2sToken = s2sToken;
        // 这里相当于给当前广告源，设置了比价信息
        setCurADSourceEcpmPrice(bidPrice);
        // The arriving price counts as a response, so the load timeout is reset before success is
        // reported.
        resetLoadAdTimeOutHandler();

        // 获取到价格即视为拉取成功
        biddingS2SGetPriceSuccess();
    }
    // </editor-fold>
}
