/*
 * Runs on the UI thread and passes the stored prejudge bean and the controller's logic-nature
 * verdict to AttributionManager.applyPrejudgeResult.
 */
package unnamed;

public class PrejudgeAttributionRunnable implements Runnable {

    public final PrejudgeAttributionCallback callback;
    public final boolean isNature;

    public PrejudgeAttributionRunnable(PrejudgeAttributionCallback callback, boolean isNature) {
        this.callback = callback;
        this.isNature = isNature;
    }

    @Override
    public void run() {
        callback.listener.manager.applyPrejudgeResult(callback.bean, isNature);
    }
}
