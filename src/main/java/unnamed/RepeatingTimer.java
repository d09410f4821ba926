package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

/**
 * Runs a task after an initial delay and then repeatedly at a fixed interval on a Handler. Once
 * the first delayed run happens, it saves a finished flag in shared preferences. schedule stores
 * the task and timings and calls start. start posts MSG_SCHEDULE for a first run or, when already
 * finished, MSG_CONTINUE to go straight to interval ticks. Each MSG_TICK runs the task and reposts
 * itself.
 */
public class RepeatingTimer {
    private static final int MSG_RESTART = 0;
    private static final int MSG_SCHEDULE = 1;

    private static final int MSG_CONTINUE = 2;
    private static final int MSG_TICK = 3;
    private Runnable task;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the timer must be
     * created on a thread that has one.
     */
    private Handler handler = new TimerHandler();
    private SharePrefenceUtils prefs = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""));
    /**
     * finished survives restarts through the preference. start posts a message only while running
     * is true, then sets it false until stop sets it true again.
     */
    private boolean finished = prefs.getBoolean(StringDecoder.decode(""), false), running = true;
    private long delay;
    private long interval;

    public static void complete(RepeatingTimer timer) {
        timer.markFinished();
    }

    private void markFinished() {
        finished = true;
        prefs.putBoolean(StringDecoder.decode(""), true);
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static long getDelay(RepeatingTimer timer) {
        return timer.delay;
    }

    public static long getInterval(RepeatingTimer timer) {
        return timer.interval;
    }

    public static Runnable getTask(RepeatingTimer timer) {
        return timer.task;
    }

    public void start() {
        if (running) {
            if (!finished) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_CONTINUE);
            }
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        running = false;
    }

    public void stop() {
        handler.removeMessages(MSG_TICK);
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        running = true;
    }

    public void schedule(Runnable r, long delay, long interval) {
        this.task = r;
        this.delay = delay;
        this.interval = interval;
        start();
    }

    /**
     * Cancels pending ticks, runs the task directly, and marks finished so later starts skip the
     * initial delay.
     */
    public void runOnce() {
        stop();
        task.run();
        if (!finished) {
            markFinished();
        }
    }

    public class TimerHandler extends Handler {
        private TimerHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESTART: {
                    removeMessages(MSG_TICK);
                }
                //noinspection fallthrough
                case MSG_CONTINUE: {
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(RepeatingTimer.this));
                }
                break;
                case MSG_SCHEDULE: {
                    // arg1 carries the initial delay so the first tick can be recognised
                    Message runDelayMsg = Message.obtain();
                    runDelayMsg.what = MSG_TICK;
                    // The delay is cast to int, so a delay beyond int range never matches in
                    // MSG_TICK and the first tick does not set finished.
                    runDelayMsg.arg1 = (int) getDelay(RepeatingTimer.this);
                    sendMessageDelayed(runDelayMsg, getDelay(RepeatingTimer.this));
                }
                break;
                case MSG_TICK: {
                    getTask(RepeatingTimer.this).run();
                    // Only the first tick carries arg1 equal to the delay; later empty ticks have
                    // arg1 0, so with a delay of 0 every tick calls complete.
                    if (msg.arg1 == getDelay(RepeatingTimer.this)) {
                        complete(RepeatingTimer.this);
                    }
                    sendEmptyMessageDelayed(MSG_TICK, getInterval(RepeatingTimer.this));
                }
            }

        }
    }
}
