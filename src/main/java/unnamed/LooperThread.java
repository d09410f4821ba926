/*
 * Runs a thread that prepares an Android Looper, publishes it under the thread's own monitor, and
 * then loops until quit. getLooper() and quitLooper() depend on that publication. The static
 * create* helpers start an anonymous subclass whose onLooperReady builds a Handler on the new
 * Looper and hands it back through a one-element array used as the lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 带 Looper 的线程，可创建运行在该线程上的 Handler
 */

public class LooperThread extends Thread {

    /**
     * Set inside run() under this object's lock; null until then, which is what getLooper() waits
     * on.
     */
    private Looper looper;
    /**
     * Linux thread id from Process.myTid(); -1 before run() reaches that point and again once
     * Looper.loop() returns.
     */
    private int threadId = -1;
    private int priority ;
    /**
     * Hooks run on the new thread in this order: onThreadStart before the Looper exists,
     * onLooperReady with it, onBeforeLoop just before loop() blocks.
     */
    @Deprecated
    public void onThreadStart() {}
    public void onLooperReady(Looper looper) {}
    public void onBeforeLoop() {}


    public LooperThread(){
        super();
        this.priority = 0;
    }

    public LooperThread(int priority){
        super();
        this.priority = priority;
    }
    public static Handler createHandler(final Handler.Callback callback) {
        return createHandlerThread( null,null,callback);
    }

    public static Handler createRunnableHandler( final Runnable runnable,Handler.Callback callback) {
        return createHandlerThread(null,runnable,callback);
    }

    public static Handler createNamedHandler(String name, final Handler.Callback callback) {
        return createHandlerThread(name,null,callback);
    }

    /**
     * The caller holds the array's lock from before start() until wait(), and onLooperReady needs
     * that lock, so the notify cannot come before the wait. Interruption is only logged, so the
     * result may then be null.
     */
    public static Handler createHandlerThread(String name, final Runnable task, final Handler.Callback callback) {
        final Handler[] handlers = new Handler[1];

        Thread workerThread = new LooperThread() {
            @Override
            public void run(){
                if(task != null){
                    task.run();
                }
                super.run();
            }
            @Override
            public void onLooperReady(Looper looper) {
                synchronized (handlers) {
                    handlers[0] = new Handler(looper, callback);
                    handlers.notifyAll();
                }
            }
        };

        synchronized (handlers) {
            try {
                workerThread.start();
                handlers.wait();
            }catch (Throwable t){
                SdkLoggerHolder.getLogger().logError(t);
            }
        }

        return handlers[0];
    }

    public boolean quitLooper(){
        Looper lp = getLooper();
        if(lp != null){
            lp.quit();
            return true;
        }
        return false;
    }

    /**
     * Returns null for a thread not alive; otherwise waits until run() stores the Looper, or until
     * the thread dies.
     */
    public Looper getLooper() {
        if (!isAlive()) {
            return null;
        }
        // If the thread has been started, wait until the looper has been created.
        synchronized (this) {
            while (isAlive() && looper == null) {
                try {
                    wait();
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
        return looper;
    }

    public int getThreadId(){
        return threadId;
    }

    @Override
    public void run() {
        try {
            onThreadStart();
            threadId = android.os.Process.myTid();
            Looper.prepare();
            synchronized (this) {
                looper = Looper.myLooper();
                notifyAll();
            }
            android.os.Process.setThreadPriority(priority);
            onLooperReady(looper);
            onBeforeLoop();
            Looper.loop();
            threadId = -1;
        }catch (Throwable t){
            SdkLoggerHolder.getLogger().logFatal(t);
        }
    }
}
