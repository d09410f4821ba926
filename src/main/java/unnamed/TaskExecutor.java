/*
 * Runs each named task on a cached pool, which reuses idle threads and starts new ones on demand.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the game centre's named background tasks on a shared pool. */
public class TaskExecutor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public interface TaskCallback extends Runnable {
        String getName();
    }

    public static void execute(final TaskCallback task) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                // Renamed on every run, so a reused thread carries the name of the latest task it
                // ran.
                Thread.currentThread().setName("gamesdk_" + task.getName());
                task.run();
            }
        });
    }
}
