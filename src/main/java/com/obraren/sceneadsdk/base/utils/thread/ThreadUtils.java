package com.obraren.sceneadsdk.base.utils.thread;

import unnamed.ThreadUtils3;

/** 广告层的线程工具：主线程、全局工作线程与 IO 线程池，调度交给 ThreadUtils3 */
public class ThreadUtils extends ThreadUtils3 {

    public static void runInUIThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delay) {
        postMainDelayed(runnable, delay);
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        runOrPostWorker(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delay) {
        postWorkerDelayed(runnable, delay);
    }

    public static void executeByIo(Runnable runnable) {
        executeInPool(runnable);
    }
}
