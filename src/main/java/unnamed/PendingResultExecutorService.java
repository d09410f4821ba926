package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service whose submitted tasks come back as {@link PendingResult}s (Guava's ListeningExecutorService). */
public interface PendingResultExecutorService extends ExecutorService {
    @Override
    <T> PendingResult<T> submit(Callable<T> task);

    @Override
    PendingResult<?> submit(Runnable task);

    @Override
    <T> PendingResult<T> submit(Runnable task, T result);
}
