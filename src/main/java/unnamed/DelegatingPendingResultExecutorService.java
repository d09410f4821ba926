/*
 * Abstract ExecutorService that forwards every call to the ListeningExecutorService that
 * subclasses return from delegate(). The three submit overrides narrow the return type to
 * ListenableFuture and return the delegate's futures directly.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ForwardingExecutorService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;

@GwtIncompatible
@CanIgnoreReturnValue
public abstract class DelegatingPendingResultExecutorService
        extends ForwardingExecutorService
        implements ListeningExecutorService {
    /**
     * Subclasses must supply a ListeningExecutorService; every submit override calls it.
     */
    @Override
    public abstract ListeningExecutorService delegate();

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        return this.delegate().submit(task);
    }

    @Override
    public ListenableFuture<?> submit(Runnable command) {
        return this.delegate().submit(command);
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, T result) {
        return this.delegate().submit(task, result);
    }
}
