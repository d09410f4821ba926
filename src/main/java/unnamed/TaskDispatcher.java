/*
 * Hands DownloadListener tasks to onOver on the main thread, on a FileDownloader thread pool of
 * size 5, or in delayed batches. dispatch finishes terminal tasks at once, sends running ones to
 * the pool, and otherwise posts them directly or queues them in pendingTasks. drainQueue moves a
 * batch into readyTasks and posts it. The main-thread callback then runs the batch, clears it and
 * drains again, so batches follow one another until the queue is empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskDispatcher {

    public static final int MAX_BATCH_SIZE = 10;

    public static final int MSG_RUN_TASK = 1;

    public static final int MSG_DISPATCH_BATCH = 2;

    private static final Executor executor = com.liulishuo.filedownloader.util.FileDownloadExecutors.newDefaultThreadPool(5,"BlockCompleted");

    public static int batchSize = 5;
    /**
     * Acts both as the switch for batching (any value above 0) and as the delay in milliseconds
     * before each batch.
     */
    public static int maxActiveTasks = 10;

    public static final int DEFAULT_BATCH_SIZE = 5;

    private final Object lock = new Object();

    /**
     * The one batch list shared with the handler; drainQueue fills it only while it is empty, and
     * runAll clears it after the batch runs, so at most one batch is in flight.
     */
    private final ArrayList<DownloadListener> readyTasks = new ArrayList<DownloadListener>();

    private final Handler handler = new Handler(Looper.getMainLooper(),new DispatchCallback());

    private final LinkedBlockingQueue<DownloadListener>pendingTasks=new LinkedBlockingQueue<DownloadListener>();
    public static TaskDispatcher getInstance(){
        return InstanceHolder.get();
    }
    private TaskDispatcher(){}

    public static boolean hasActiveTasks() {
        return maxActiveTasks > 0;
    }

    /**
     * A running task finishes on a pool thread instead of the main thread; the return value tells
     * whether it was handed off.
     */
    private static boolean runAsyncIfPossible(final DownloadListener task) {
        if (task.isRunning()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    task.onOver();
                }
            });
            return true;
        }
        return false;
    }

    private void drainQueue() {
        int delayMs;
        synchronized (lock) {
            if (!readyTasks.isEmpty()) {
                return;
            }
            if (pendingTasks.isEmpty()) {
                return;
            }
            if (!hasActiveTasks()) {
                delayMs = 0;
				pendingTasks.drainTo(readyTasks);
			} else {
                delayMs = maxActiveTasks;
				// With the defaults batchSize 5 and maxActiveTasks 10 and 12 pending tasks, 5 move
				// now, are posted with a 10 ms delay, and the other 7 wait for the next drain.
				int batchSize = Math.min(pendingTasks.size(), TaskDispatcher.batchSize);
				for (int i = 0; i < batchSize; ++i) {
					readyTasks.add(pendingTasks.remove());
				}
			}
        }
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DISPATCH_BATCH, readyTasks), delayMs);
    }

    public static boolean tryRunAsync(DownloadListener task) {
        return runAsyncIfPossible(task);
    }

    private void postRun(DownloadListener task) {
        handler.sendMessage(handler.obtainMessage(MSG_RUN_TASK, task));
    }

    public static void drainPending(TaskDispatcher dispatcher) {
        dispatcher.drainQueue();
    }

    private void enqueuePending(DownloadListener task) {
        synchronized (lock) {
            pendingTasks.offer(task);
        }
        drainQueue();
    }

    public void dispatch(DownloadListener task, boolean force) {
        if (task.isTerminal()) {
            task.onOver();
            return;
        }
        if (runAsyncIfPossible(task)) {
            return;
        }
        // When batching is off, anything still queued is posted directly first so it runs before
        // the new task.
        if (!hasActiveTasks()&& !pendingTasks.isEmpty()) {
            synchronized (lock) {
                if (!pendingTasks.isEmpty()) {
                    for (DownloadListener pendingTask : pendingTasks) {
                        postRun(pendingTask);
                    }
					pendingTasks.clear();
				}
            }
        }
        if (!hasActiveTasks() || force) {
            postRun(task);
        } else {
            enqueuePending(task);
        }
    }


    public void submit(DownloadListener task) {
        dispatch(task, false);
    }

    public static final class InstanceHolder {
        private static final TaskDispatcher INSTANCE = new TaskDispatcher();

        private InstanceHolder() {
        }

        public static TaskDispatcher get() {
            return INSTANCE;
        }
    }
    public static class DispatchCallback implements Handler.Callback {
        private DispatchCallback() {
        }

        private void runAll(ArrayList<DownloadListener> tasks) {
            for (DownloadListener task : tasks) {
                // Tasks that became running after being queued go to the pool; the rest finish
                // here on the main thread.
                if (!TaskDispatcher.tryRunAsync(task)) {
                    task.onOver();
                }
            }
			tasks.clear();
		}

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_RUN_TASK) {
                DownloadListener task = (DownloadListener) msg.obj;
                task.onOver();
            } else if (msg.what == MSG_DISPATCH_BATCH) {
                ArrayList<DownloadListener> tasks = (ArrayList<DownloadListener>) msg.obj;
                runAll(tasks);
                // Draining after each batch pulls in the next one; drainQueue returns early if
                // nothing is queued.
                TaskDispatcher.drainPending(getInstance());
			}
            return true;
        }
    }
}
