/*
 * Decides whether an ad can be shown and shows it, using the loader that createNewLoader returns
 * for the current layer and falling back to parentGroup when that layer has none. If the loader is
 * a cache, VAD position-id or high-eCPM pool loader and also has transfer-show set, the loader
 * from getAutoCache replaces it. The old loader is detached, the new one is inserted first, and
 * the same method runs again on the new loader. isReadyToShow and showAd walk the same branches,
 * but only showAd reports failures to adListener.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/**
 * 广告链处理器：管理当前层的单个广告加载器和父链的关联
 */
public class AdChainHandler extends AbstractAdUnit {

    public AdChainHandler(AdRequest adRequest) {
        super(adRequest);
        // Built once per instance from groupName, the ad type and stratifyType; every log line
        // below starts with it.
        logMessage = StringDecoder.decode("") + groupName + StringDecoder.decode("") + adRequest.getAdType() + StringDecoder.decode("") + stratifyType + StringDecoder.decode("");
    }

    @Override
    public boolean isReadyToShow() {
        AdLoader adLoader = createNewLoader();
        if (adLoader != null) {
            // A transfer is tried only when one of the three cache flags is set and
            // isHasTransferShow is true. Otherwise the loader counts as ready as it is.
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && adLoader.isHasTransferShow()) {
                AdLoader transferLoader = getAutoCache(adLoader.isHighEcpmPoolCache());
                if (transferLoader != null) {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + transferLoader.getPositionId(), isRunning);
                    detachLoader(adLoader);
                    insertLoaderFirst(transferLoader);
                    // Runs again after the swap so the new first loader is checked by the same
                    // rules.
                    return isReadyToShow();
                }
            }
            return true;
        } else if (parentGroup != null) {
            // With no loader in this layer, the answer comes from the parent chain. The result is
            // false only when the chain ends without a loader.
            return parentGroup.isReadyToShow();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
        AdLoader adLoader = createNewLoader();
        if (adLoader != null) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && adLoader.isHasTransferShow()) {
                LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + adLoader.getPositionId());
                AdLoader transferLoader = getAutoCache(adLoader.isHighEcpmPoolCache());
                if (transferLoader != null) {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode("") + transferLoader.getPositionId());
                    detachLoader(adLoader);
                    insertLoaderFirst(transferLoader);
                    showAd(activity, index);
                } else {
                    LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
                    // The loader needs a transfer but getAutoCache gave nothing, so the loader
                    // records a show failure and the listener is told.
                    adLoader.showFailStat(StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                }
            } else {
                // Normal path: the loader is turned into an entity with the worker, params, ad id
                // and listener, and that entity is shown.
                adLoader.toEntity(context, getAdWorker(), workerParams, adId, adListener).show(activity, index);
            }
        } else if (parentGroup != null) {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
            parentGroup.showAd(activity, index);
        } else {
            LogUtils.logi(logTag, logMessage + StringDecoder.decode(""));
            // No layer in the chain has a loader, so fromSharePool is cleared before the listener
            // gets the failure.
            fromSharePool = false;
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
        }
    }
}
