package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;

@GwtIncompatible
@CanIgnoreReturnValue
public abstract class DelegatingPendingResultExecutorService
        extends DelegatingExecutorService
        implements PendingResultExecutorService {
    @Override
    public abstract PendingResultExecutorService delegate();

    @Override
    public <T> PendingResult<T> submit(Callable<T> task) {
        return this.delegate().submit(task);
    }

    @Override
    public PendingResult<?> submit(Runnable command) {
        return this.delegate().submit(command);
    }

    @Override
    public <T> PendingResult<T> submit(Runnable task, T result) {
        return this.delegate().submit(task, result);
    }
}
