/*
 * Base class for one inside-guide step, driven through lifecycle hooks and a shared GuideState.
 * start2 checks the state and the subclass's isEligible rule before starting a DelayedTrigger.
 * stop, when that trigger is still running and the config is still eligible, calls finish. finish
 * records a stat event and asks the state to install the guide. Subclasses supply the guide name
 * and the eligibility rule, and release stops the trigger.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import c.x.s.InsideGuideService;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

public abstract class GuideController implements LifecycleHook, GuideCallback {

    public static final String TAG = InsideGuideService.TAG + StringDecoder.decode("");
    private final GuideState state;
    private final TaskController retryPolicy;

    public GuideController(@NonNull GuideState state) {
        this.state = state;
        // The trigger is handed this controller, so its timing is bound to this instance.
        this.retryPolicy = new DelayedTrigger(this);
    }

    @Override
    public void init(Context context) {
        // 实现类按需重载
    }

    @Override
    public void start() {
        // 实现类按需重载
    }

    @Override
    public void start2() {
        // A forced close or a non-idle state returns before any config is read, so the trigger is
        // not started.
        if (state.isForceClosed()) {
            LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
            return;
        }
        if (!state.isStateIdle()) {
            LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
            return;
        }

        GuideAdConfig config = state.getGuideConfig();
        // A missing config is handled the same way as an ineligible one.
        if (config == null || !isEligible(config)) {
            return;
        }
        LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
        retryPolicy.start();
    }

    @Override
    public void finish() {
        if (state.isForceClosed()) {
            LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
            return;
        }
        // The stat event is sent before the idle check, so it is recorded even when the install is
        // then skipped.
        StatEventBuilder.create()
                .putPrimaryString(StringDecoder.decode(""))
                .putSecondaryString(getGuideName())
                .putTertiaryString(InsideGuideManager.getInstance(InsideGuideHelper.getAppContext()).getCurrentPackageName())
                .send();
        if (!state.isStateIdle()) {
            LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
            return;
        }
        LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
        GuideAdConfig config = state.getGuideConfig();
        // Labels the shared config with this guide's name before installGuide(false) acts on the
        // state.
        if (config != null) {
            config.setLabel(getGuideName());
        }
        state.installGuide(false);
    }

    @Override
    public long getDurationMillis() {
        GuideAdConfig config = state.getGuideConfig();
        // The timeout is taken as seconds. For example, a timeout of 5 gives 5000 ms, and no
        // config gives 0.
        return config == null ? 0 : config.getTimeout() * 1000;
    }

    @Override
    public void stop() {
        // Only a running trigger goes on to finish, and eligibility is checked again at stop time.
        if (!retryPolicy.isRunning()) {
            LogUtils.logd(TAG, getGuideName() + StringDecoder.decode(""));
            return;
        }
        GuideAdConfig config = state.getGuideConfig();
        if (config != null && isEligible(config)) {
            finish();
        }
    }

    @Override
    public void release() {
        retryPolicy.stop();
    }

    /**
     * 返回当前引导的名字
     */
    public abstract String getGuideName();

    /**
     * 返回再次触发条件是否满足，如果不满足，则不用继续计时
     */
    public abstract boolean isEligible(GuideAdConfig config);
}
