/*
 * Adapts a plain Runnable into a MessageDispatcher task whose execute runs it directly.
 */
package unnamed;

public final class RunnableWrapper extends MessageDispatcher.MessageTask {

	public final Runnable runnable;

	public RunnableWrapper(Runnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void execute() {
		runnable.run();
	}
}
