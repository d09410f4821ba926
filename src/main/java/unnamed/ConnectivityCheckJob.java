/*
 * A GuideController whose start delegates to start2 and which judges a config eligible only when
 * it is both auto-refreshing and cached, logging a message on each rejection.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public final class ConnectivityCheckJob extends GuideController {

    public ConnectivityCheckJob(@NonNull GuideState state) {
        super(state);
    }

    @Override
    public void start() {
        start2();
    }

    @Override
    public boolean isEligible(GuideAdConfig config) {
        // Auto-refresh is tested first, so a config failing both tests logs only once.
        if (!config.isAutoRefresh()) {
            LogUtils.logd(TAG, StringDecoder.decode(""));
            return false;
        }
        if (!config.isCached()) {
            LogUtils.logd(TAG, StringDecoder.decode(""));
            return false;
        }
        return true;
    }

    @Override
    public String getGuideName() {
        return StringDecoder.decode("");
    }
}
