/*
 * Static helpers that send Runnables to the main thread, to one background HandlerThread whose
 * tasks run one at a time, or to a thread pool. Each of these is created on first use and kept for
 * the life of the process. Every entry point ignores a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 子线程处理类
 */
public class ThreadUtils {

    private static Handler mainHandler;
    private static Handler workerHandler;
    private static HandlerThread handlerThread;

    private static ThreadPoolExecutor threadPool;

    /**
     * 是否在主线程
     */
    public static boolean isMainThread() {
        // myLooper is null on threads that have no Looper, so those threads count as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 在Worker线程执行
     */
    public static void runOrPostWorker(Runnable r) {
        if (r == null) {
            return;
        }

        // Off the main thread the task runs inline on the caller's thread, not on the worker
        // thread.
        if (isMainThread()) {
            getWorkerHandler().post(r);
        } else {
            r.run();
        }
    }

    /**
     * 延迟在worker线程执行
     */
    public static void postWorkerDelayed(Runnable r, long delay) {
        if (r == null) {
            return;
        }

        // delay is in milliseconds of uptime, so time the device spends in deep sleep does not
        // count.
        getWorkerHandler().postDelayed(r, delay);
    }

    /**
     * 在线程池执行
     */
    public static void executeInPool(Runnable r) {
        if (r == null) {
            return;
        }

        getThreadPool().execute(r);
    }

    /**
     * 运行主线程逻辑
     */
    public static void runOnMainThread(Runnable r) {
        if (r == null) {
            return;
        }

        // On the main thread the task runs at once, before this method returns; on any other
        // thread it is queued.
        if (isMainThread()) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    /**
     * 取消某Worker任务
     */
    public synchronized static void cancelWorkerTask(Runnable r) {
        if (r == null) {
            return;
        }

        // Removes only posts still waiting in the worker queue; a task that is already running is
        // not stopped.
        getWorkerHandler().removeCallbacks(r);
    }

    /**
     * 延迟在主线程执行
     */
    public static void postMainDelayed(Runnable r, long delay) {
        if (r == null) {
            return;
        }

        getMainHandler().postDelayed(r, delay);
    }

    private synchronized static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    /**
     * 取消在主线程的任务
     */
    public static void cancelMainTask(Runnable r) {
        if (r == null) {
            return;
        }

        getMainHandler().removeCallbacks(r);
    }

    private static ThreadPoolExecutor getThreadPool() {

        if (threadPool == null) {

            synchronized (ThreadUtils.class) {
                if (threadPool == null) {
                    // With an unbounded LinkedBlockingQueue, tasks beyond the five core threads
                    // wait in the queue instead of getting new threads. Idle threads above the
                    // core size time out after 30 seconds.
                    threadPool = new ThreadPoolExecutor(5, 128, 30, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        // Starts at 1, so the first thread's name ends in 1.
                        private final AtomicInteger threadNumber = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, StringDecoder.decode("") + threadNumber.getAndIncrement());
                        }
                    });
                }
            }
        }

        return threadPool;
    }

    private synchronized static Handler getWorkerHandler() {
        if (workerHandler == null) {
            // The worker thread starts here and keeps its Looper for the life of the process.
            // getLooper blocks until the thread has prepared that Looper.
            handlerThread = new HandlerThread(StringDecoder.decode(""));
            handlerThread.start();
            workerHandler = new Handler(handlerThread.getLooper());
        }

        return workerHandler;
    }
}
