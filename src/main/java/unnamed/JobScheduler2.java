package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs MiPush's background jobs on one worker thread, after a delay in seconds. */
public class JobScheduler2 {
    private static volatile JobScheduler2 instance;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static JobScheduler2 getInstance(Context context) {
        if (instance == null) {
            synchronized (JobScheduler2.class) {
                if (instance == null) instance = new JobScheduler2();
            }
        }
        return instance;
    }

    public void schedule(Runnable job, int delaySeconds) {
        executor.schedule(job, delaySeconds, TimeUnit.SECONDS);
    }
}
