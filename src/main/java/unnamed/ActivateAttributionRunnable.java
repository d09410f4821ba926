/*
 * Runs on the UI thread and passes the stored activate bean and the controller's logic-nature
 * verdict to AttributionManager.handleActivateResult.
 */
package unnamed;

public class ActivateAttributionRunnable implements Runnable {

    public final ActivateAttributionCallback callback;
    public final boolean isNature;

    public ActivateAttributionRunnable(ActivateAttributionCallback callback, boolean isNature) {
        this.callback = callback;
        this.isNature = isNature;
    }

    @Override
    public void run() {
        callback.listener.manager.handleActivateResult(callback.bean, isNature);
    }
}
