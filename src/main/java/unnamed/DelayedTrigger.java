/*
 * Runs a one-shot countdown for a GuideCallback. start arms a fresh Timer for the policy's
 * duration, and when it fires the task calls finish unless stop or a later start has set cancelled
 * first.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public final class DelayedTrigger implements TaskController {

    private Timer timer;
    private boolean cancelled = false;
    private boolean triggered = false;

    private final GuideCallback policy;


    public DelayedTrigger(@NonNull GuideCallback policy) {
        this.policy = policy;
    }

    @Override
    public void start() {
        try {
            // Restarting cancels any earlier timer first, so each instance has at most one pending
            // countdown. Setting cancelled before cancel makes a task that is already running skip
            // finish.
            if (timer != null) {
                cancelled = true;
                timer.cancel();
                timer.purge();
                timer = null;
            }

            timer = new Timer();
            triggered = false;
            cancelled = false;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 表示已经触发了
                    triggered = true;
                    if (!cancelled) {
                        policy.finish(); //回调
                    }
                }
            }, policy.getDurationMillis());
        } catch (Exception e) {
            LogUtils.loge(StringDecoder.decode(""), e);
        }
    }

    /**
     * True only after the timer has fired, until stop or a new start resets it. While the
     * countdown is still pending it returns false.
     */
    @Override
    public boolean isRunning() {
        return triggered;
    }

    @Override
    public void stop() {
        triggered = false;
        if (timer != null) {
            cancelled = true;
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
