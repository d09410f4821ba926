/*
 * An ad unit that never reports itself ready to show and whose showAd does nothing.
 */
package unnamed;

import android.app.Activity;

/**
 * 预加载链：按层加载广告放进缓存，自己不展示
 */
public class PreloadChainHandler extends AbstractAdUnit {

    public PreloadChainHandler(AdRequest adRequest) {
        super(adRequest);
        // Reads groupName and stratifyType, which the super constructor has already set.
        logMessage = StringDecoder.decode("") + groupName + StringDecoder.decode("") + adRequest.getAdType() + StringDecoder.decode("") + stratifyType + StringDecoder.decode("");
    }

    @Override
    public boolean isReadyToShow() {
        // Returns false on every call.
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
    }
}
