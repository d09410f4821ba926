/*
 * Runnable whose run() starts BackgroundTask on a new thread and returns without waiting for it.
 */
package unnamed;

public final class ThreadStarter
        implements Runnable {

    @Override
    public void run() {
        new Thread(new BackgroundTask()).start();
    }
}
