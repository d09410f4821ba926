/*
 * Bidding strategy that caches the best-eCPM ad loader instead of showing it: isReadyToShow is
 * always false and showAd does nothing. The constructor picks a mode label from the adWorker flags
 * and builds a log prefix. onWinnerChanged filters the winner against the mode's eCPM floor, then
 * detaches it, caches it under cacheKey and moves it to the front of the loader list.
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public class EcpmFillStrategy extends AbstractBiddingAdStrategy {

    public EcpmFillStrategy(AdRequest adRequest) {
        super(adRequest);

        // The first matching flag wins, in this order; high-eCPM-pool mode also replaces the scene
        // prefix.
        String sceneStr = StringDecoder.decode("");
        String modeStr;
        if (adWorker.isPushCacheMode()) {
            modeStr = StringDecoder.decode("");
        } else if (adWorker.isFillHighEcpmMode()) {
            modeStr = StringDecoder.decode("");
        } else if (adWorker.isFillVAdPosIdCacheMode()) {
            modeStr = StringDecoder.decode("");
        } else if (adWorker.isFillHighEcpmPoolMode()) {
            modeStr = StringDecoder.decode("");
            sceneStr = StringDecoder.decode("");
        } else {
            modeStr = "";
        }

        // Built once here; every later log line appends its details to this prefix.
        logMessage = sceneStr + StringDecoder.decode("")
                + groupName
                + StringDecoder.decode("")
                + adRequest.getAdType()
                + StringDecoder.decode("")
                + stratifyType
                + StringDecoder.decode("")
                + modeStr
                + StringDecoder.decode("");
    }

    @Override
    public void onWinnerChanged(AdLoader winnerLoader, AdLoader oldWinnerLoader) {
        if (winnerLoader == null) {
            return;
        }

        double winnerEcpm = winnerLoader.getEcpm();
        
        // With no lowest eCPM available the floor is 0, so in high-eCPM fill mode a winner at 0 is
        // rejected and any positive one passes.
        double sourceEcpm = 0;

        if(adWorker.getLowestEcmp()!=null){
            sourceEcpm = adWorker.getLowestEcmp();
        }



        // These checks are separate ifs, not else-if, so if both mode flags are set the winner
        // must pass both floors.
        if (adWorker.isFillHighEcpmMode()){
            LogUtils.logi(logTag,logMessage + StringDecoder.decode("")
                    + winnerEcpm);
            LogUtils.logi(logTag,logMessage + StringDecoder.decode("")
                    + sourceEcpm);
            // Ties are rejected: a winner at 12.0 against a floor of 12.0 is detached and not
            // cached.
            if(winnerEcpm <= sourceEcpm){
                LogUtils.logi(logTag,logMessage + StringDecoder.decode("")
                 );
                detachLoader(winnerLoader);
                return;
            }
            LogUtils.logi(logTag,logMessage + StringDecoder.decode("")
            );
            // Calls the parent directly because this class's own countLoadedSuccess skips counting
            // in high-eCPM fill mode.
            super.countLoadedSuccess(winnerLoader);
        }
        if (adWorker.isFillHighEcpmPoolMode()) {
            Double minEcpmValue = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            // The pool limit is a strict lower bound: a winner at 5 with limit 5 passes, and a
            // null limit accepts any winner.
            if(minEcpmValue !=null && winnerEcpm<minEcpmValue){
                LogUtils.logi(logTag,logMessage
                        +StringDecoder.decode("")
                        + winnerLoader.positionId
                        +StringDecoder.decode("")
                        +winnerEcpm
                        +StringDecoder.decode("")
                        +minEcpmValue
                        +StringDecoder.decode("")
                );
                detachLoader(winnerLoader);
                return;
            }
            LogUtils.logi(logTag,logMessage + StringDecoder.decode("")
            );
            super.countLoadedSuccess(winnerLoader);
        }

        // Detached first so the loader can be cached and then reinserted as the head of the list.
        detachLoader(winnerLoader);

        putCache(cacheKey,winnerLoader);
        insertLoaderFirst(winnerLoader);

    }

    @Override
    public boolean tryReplaceWithSharedCache(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean isReadyToShow() {
        return false;
    }

    /**
     * In high-eCPM fill mode, success is counted only through onWinnerChanged, after the winner
     * beats the floor.
     */
    @Override
    public void countLoadedSuccess(AdLoader loader) {
        if (adWorker.isFillHighEcpmMode()) {
            return;
        }
        super.countLoadedSuccess(loader);
    }

    @Override
    public void showAd(Activity activity, int index) {

    }
}
