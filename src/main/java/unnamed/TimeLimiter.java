package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Runs calls with a time limit (Guava's TimeLimiter under the method names these copies use). */
public interface TimeLimiter {
    <T> T newTimeLimitedProxy(T target, Class<T> interfaceType, long timeoutDuration, TimeUnit timeoutUnit);

    <T> T callWithTimeout(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, ExecutionException;

    <T> T callInterruptibly(Callable<T> callable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, InterruptedException, ExecutionException;

    void runInterruptibly(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit)
            throws TimeoutException, InterruptedException;

    void runUninterruptibly(Runnable runnable, long timeoutDuration, TimeUnit timeoutUnit) throws TimeoutException;
}
