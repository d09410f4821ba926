/*
 * Maps scheduling helpers inherited from unnamed.ThreadUtils onto the ad layer's method names;
 * most methods forward to a single inherited call.
 */
package com.obraren.sceneadsdk.base.utils.thread;

/**
 * 主线程与工作线程调度，基于 unnamed.ThreadUtils
 */
public class ThreadUtils extends unnamed.ThreadUtils {

    public static void runInUIThread(Runnable r) {
        runOnMainThread(r);
    }

    /** post 为 false 时与 runInUIThread 相同；为 true 时总是排到主线程队列之后 */
    public static void runInUIThread(Runnable r, boolean post) {
        if (post) {
            // A zero delay still goes through the delayed-post path, so the runnable never runs
            // inline.
            postMainDelayed(r, 0);
        } else {
            runInUIThread(r);
        }
    }

    public static void runInUIThreadDelayed(Runnable r, long delay) {
        postMainDelayed(r, delay);
    }

    public static void runInGlobalWorkThread(Runnable r) {
        // runInGlobalWorkThread and executeByIo both forward to executeInPool, so they behave the
        // same.
        executeInPool(r);
    }

    public static void runInGlobalWorkThreadDelay(Runnable r, long delay) {
        postWorkerDelayed(r, delay);
    }

    public static void executeByIo(Runnable r) {
        executeInPool(r);
    }
}
