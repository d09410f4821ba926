/*
 * One process-wide cached thread pool, in which idle threads are reused and new ones are created
 * without limit.
 */
package com.obraren.sceneadsdk.base.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** 广告层共用的后台线程池（按需增减） */
public class CommonCachedExecutors {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getInstance() {
        return EXECUTOR;
    }

    public static void runInThread(Runnable runnable) {
        // execute gives no Future, so an exception from the runnable ends its worker thread
        // instead of reaching the caller.
        EXECUTOR.execute(runnable);
    }
}
