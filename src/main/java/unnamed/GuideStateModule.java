/*
 * Starts the guide as soon as it is started, because the guide state returning to idle is itself
 * the trigger. isEligible needs a config that auto-refreshes and is enabled.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 引导状态回到空闲（InsideGuideManager.setState(0) 让 CompositeModule 开始）时触发的引导控制器
 */
public final class GuideStateModule extends GuideController {

    public GuideStateModule(@NonNull GuideState guideState) {
        super(guideState);
    }

    @Override
    public void start() {
        // Nothing to wait for, so start goes straight to start2.
        start2();
    }

    @Override
    public boolean isEligible(GuideAdConfig config) {
        return config.isAutoRefresh() && config.isEnabled();
    }

    @Override
    public String getGuideName() {
        return StringDecoder.decode("");
    }
}
