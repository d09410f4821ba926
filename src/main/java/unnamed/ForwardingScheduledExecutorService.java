/*
 * Wraps each Runnable or Callable with wrapRunnable or wrapCallable before handing it to the
 * delegate ScheduledExecutorService, so scheduled tasks get the same wrapping as tasks passed
 * through ForwardingExecutor. The same delegate goes to the superclass and is kept here for the
 * four scheduling methods, which are final so subclasses can change only the wrapping.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * {@code ScheduledExecutorService} 的包装实现：提交的任务先经过包装，再转交给被包装的 {@code ScheduledExecutorService}。
 */
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class ForwardingScheduledExecutorService extends ForwardingExecutor
        implements ScheduledExecutorService {

    /**
     * Kept beside the superclass copy because the schedule methods call it directly.
     */
    public final ScheduledExecutorService delegate;

    public ForwardingScheduledExecutorService(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The returned future comes from the delegate and tracks the wrapped task, not command
        // itself.
        return delegate.schedule(wrapRunnable(command), delay, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleAtFixedRate(
            Runnable command, long initialDelay, long period, TimeUnit unit) {
        // The wrapper is built once, so that single wrapped object runs on every period.
        return delegate.scheduleAtFixedRate(wrapRunnable(command), initialDelay, period, unit);
    }

    @Override
    public final ScheduledFuture<?> scheduleWithFixedDelay(
            Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(wrapRunnable(command), initialDelay, delay, unit);
    }

    @Override
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return delegate.schedule(wrapCallable(callable), delay, unit);
    }
}
