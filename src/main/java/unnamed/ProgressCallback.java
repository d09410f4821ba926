/*
 * Abstract progress receiver with a one-way done flag: markDone sets it, and nothing resets it.
 */
package unnamed;

/**
 * 进度回调
 */
public abstract class ProgressCallback {
	/**
	 * 是否完成
	 */
	private boolean done = false;

	public abstract void onProgress(final int percent, final long pos, final long finish);

	public boolean isDone() {
		return done;
	}

	public void markDone() {
		done = true;
	}
}
