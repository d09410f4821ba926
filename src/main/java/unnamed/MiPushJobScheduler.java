/*
 * Keeps one shared scheduler, created on first use with double-checked locking, that runs each job
 * on a single background thread once its delay has passed. Jobs therefore never overlap and run in
 * order of their due time.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs MiPush's background jobs on one worker thread, after a delay in seconds. */
public class MiPushJobScheduler {
    private static volatile MiPushJobScheduler instance;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * The context is not used, and every call returns the same instance.
     */
    public static MiPushJobScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (MiPushJobScheduler.class) {
                if (instance == null) instance = new MiPushJobScheduler();
            }
        }
        return instance;
    }

    public void schedule(Runnable job, int delaySeconds) {
        executor.schedule(job, delaySeconds, TimeUnit.SECONDS);
    }
}
