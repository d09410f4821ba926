/*
 * When run, calls EventManager.onEnabled or onDisabled for its worker, based on ReceiverHelper's
 * enabled state at that moment.
 */
package unnamed;

public class ModeSwitchRunnable implements Runnable {

	public final EventManager worker;

	public ModeSwitchRunnable(EventManager worker) {
		this.worker = worker;
	}

	@Override
	public void run() {
		if (ReceiverHelper.getInstance().isEnabled()) {
			EventManager.onEnabled(worker);
		} else {
			EventManager.onDisabled(worker);
		}
	}
}
