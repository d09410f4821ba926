/*
 * Picks and shows the ad loader for a bidding strategy. If the head loader is a cache, VAD
 * position or high-eCPM pool loader that was already transfer-shown, it is detached and replaced
 * at the front by an automatic cache loader. Then the check or show runs again on the new head. A
 * newly winning loader is detached from its stratify group and cached under cacheKey.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.core.bean.ErrorInfo;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 广告展示者：当前广告有过转发展示记录时，优先展示缓存中的前置广告
 */
public class TransferAdShower extends AbstractBiddingAdStrategy {

    public TransferAdShower(AdRequest request) {
        super(request);
        // Prefixes every log line from this class with the group name, ad type and stratify type.
        logMessage = StringDecoder.decode("") + groupName + StringDecoder.decode("") + request.getAdType()
                + StringDecoder.decode("") + stratifyType + StringDecoder.decode("");
    }

    @Override
    public void onWinnerChanged(AdLoader oldSuccessfulLoader, AdLoader newSuccessfulLoader) {
        if (newSuccessfulLoader != null) {
            if (newSuccessfulLoader.getParentAdLoaderStratifyGroup() != null) {
                // Detaching first leaves the winner owned only by the cache, not also by its
                // stratify group.
                newSuccessfulLoader.getParentAdLoaderStratifyGroup().detachLoader(newSuccessfulLoader);
            }
            putCache(cacheKey, newSuccessfulLoader);
        }
    }
    
    /**
    * 是否准备好
    */
    @Override
    public boolean isReadyToShow() {
        // A null candidate means nothing can be shown, so the result is false.
        AdLoader newLoader = createNewLoader();
        if (newLoader != null) {
            if (newLoader.isCache() || newLoader.isVADPosIdRequest() || newLoader.isHighEcpmPoolCache()) {
                if (newLoader.isHasTransferShow()) {
                    AdLoader cacheAdLoader = getAutoCache(newLoader.isHighEcpmPoolCache());
                    if (cacheAdLoader != null) {
                        LogUtils.logi(logTag,
                                logMessage + StringDecoder.decode("") + cacheAdLoader.getPositionId(), isRunning);
                        // Each swap puts a cache loader at the head and rechecks it. The recursion
                        // stops once a head is not transfer-shown or no cache loader is found.
                        detachLoader(newLoader);
                        insertLoaderFirst(cacheAdLoader);
                        return isReadyToShow();
                    }
                }
                // A transfer-shown loader with no cache replacement still reports ready here,
                // although showAd fails with 503 in that case.
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public void showAd(final Activity activity, final int reason) {
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
        AdLoader newLoader = createNewLoader();
        if (newLoader != null) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            if (newLoader.isCache() || newLoader.isVADPosIdRequest() || newLoader.isHighEcpmPoolCache()) {
                if (newLoader.isHasTransferShow()) {
                    LogUtils.logi(logTag,
                            logMessage + StringDecoder.decode("") + newLoader.getPositionId(), isRunning);
                    // The high-eCPM flag selects which cache getAutoCache draws from.
                    AdLoader cacheAdLoader = getAutoCache(newLoader.isHighEcpmPoolCache());
                    if (cacheAdLoader != null) {
                        LogUtils.logi(logTag,
                                logMessage + StringDecoder.decode("") + cacheAdLoader.getPositionId(), isRunning);
                        detachLoader(newLoader);
                        insertLoaderFirst(cacheAdLoader);
                        showAd(activity, reason);
                    }
                    else {
                        LogUtils.logi(logTag,
                                logMessage + StringDecoder.decode(""), isRunning);
                        newLoader.showFailStat(StringDecoder.decode(""));
                        notifyShowFailed(new ErrorInfo(503, StringDecoder.decode("")));
                    }
                    // Returning here means a transfer-shown loader is never shown itself, whether
                    // the swap succeeded or failed.
                    return;
                }
            }
            // Normal path: builds an ad entity from the loader using the strategy's context,
            // worker, parameters, id and listener, then shows it.
            newLoader.toEntity(context, getAdWorker(), workerParams, adId, adListener).show(activity, reason);
        }
        else {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""), isRunning);
            // With no loader, fromSharePool is cleared before failure code -500 is reported.
            fromSharePool = false;
            notifyShowFailed(new ErrorInfo(-500,
                    StringDecoder.decode("")));
        }
    }


}
