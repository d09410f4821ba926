/*
 * Runs the inherited thread body only after a file lock is granted. run requests the lock, and the
 * callback loads native code from lockPath under a shared monitor before it calls the superclass
 * run.
 */
package unnamed;

public final class LockTask extends LooperThread {
	private final String lockPath;

	public LockTask(final String lockPath) {
		this.lockPath = lockPath;
	}

	@Override
	public void run() {
		final FileLocker locker = FileLocker.getFile("comm/locks/.dy_lock");
		FileLocker.acquire(locker, true, new LockCallback(this));
	}

	private void runSuperTask() {
		super.run();
	}

	public class LockCallback implements LockResultCallback {
		final LockTask lockTask;

		public LockCallback(final LockTask lockTask) {
			this.lockTask = lockTask;
		}

		@Override
		public boolean onLocked(final LockTicket lockTicket) {
			try {
				Object o = NativeBootstrap.getLockObject();
				// Holding NativeBootstrap's lock object keeps native loading to one thread at a
				// time.
				synchronized (o) {
					NativeBootstrap.loadNative(lockTask.lockPath);
				}
				lockTask.runSuperTask();
			} catch (Throwable e) {
				// Failures are logged, and the callback returns false either way.
				ErrorLogger.getInstance().logError(1, e);
			}

			return false;
		}
	}
}
