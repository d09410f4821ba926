/*
 * Passes every submitted task to a delegate executor service after wrapping it. Subclasses supply
 * only wrapCallable, and wrapRunnable reuses that one hook by turning a Runnable into a Callable
 * and back.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service that hands each task to its delegate after wrapping it (Guava's WrappingExecutorService). */
public abstract class ForwardingExecutor implements ExecutorService {
    private final ExecutorService delegate;

    protected ForwardingExecutor(ExecutorService delegate) {
        // A null delegate is rejected here with a NullPointerException, so later calls never need
        // a null check.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    protected abstract <T> Callable<T> wrapCallable(Callable<T> callable);

    protected Runnable wrapRunnable(Runnable command) {
        // Executors.callable adapts the command into a Callable that returns null, so the
        // subclass's single wrapCallable also covers Runnables.
        final Callable<Object> wrapped = wrapCallable(java.util.concurrent.Executors.callable(command, null));
        return () -> {
            try {
                wrapped.call();
            } catch (Exception e) {
                // Runnable.run cannot throw checked exceptions, so any exception from the wrapped
                // call, unchecked ones included, comes out wrapped in a new RuntimeException with
                // the original as its cause.
                throw new RuntimeException(e);
            }
        };
    }
}
