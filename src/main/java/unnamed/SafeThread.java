/*
 * Runs doWork on this thread and sends any Throwable, including Errors, to the SDK logger instead
 * of letting it escape run.
 */
package unnamed;

public abstract class SafeThread extends Thread {

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Throwable e) {
            SdkLoggerHolder.getLogger().logException(e);
        }
    }

    public abstract void doWork() throws Throwable;
}
