/*
 * Passes a stored status code to whatever callback the holder has when the task runs. The callback
 * is read at run time, not at construction, and a null callback is skipped.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final CallbackHolder holder;
    public final int statusCode;

    public CallbackRunnable(CallbackHolder holder, int statusCode) {
        this.holder = holder;
        this.statusCode = statusCode;
    }

    @Override
    public void run() {
        StatusCallback callback = this.holder.callback;
        if (callback != null) {
            callback.onStateChanged(statusCode);
        }
    }
}
