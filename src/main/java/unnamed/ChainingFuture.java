/*
 * Gives futures a fluent chaining style. wrap adapts any ListenableFuture, and each chaining
 * method passes this future to the matching FutureUtils helper, then casts the result back to
 * ChainingFuture so that calls can be strung together. ValueFuture makes the standard Future and
 * listener methods final, passing each one straight to the superclass.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Partially;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
@GwtCompatible(
        emulated = true
)
public abstract class ChainingFuture<V> extends BaseFuture2<V> {

    /**
     * Returns the argument itself when it is already a ChainingFuture, so wrapping twice does not
     * add a second layer; any other future is put inside a new WrappedFuture.
     */
    public static<V> ChainingFuture<V> wrap(ListenableFuture<V> pendingResult) {
        return pendingResult instanceof ChainingFuture ? (ChainingFuture)pendingResult : new WrappedFuture<>(pendingResult);
    }

    /**
     * The annotation records that under GWT this is available only when exceptionType is
     * Throwable.class.
     */
    @Partially.GwtIncompatible("AVAILABLE but requires exceptionType to be Throwable.class")
    public final <X extends Throwable> ChainingFuture<V> catchingAsync(Class<X> exceptionType, AsyncFunction<? super X, ? extends V> fallback, Executor executor) {
        return (ChainingFuture) FutureUtils.catchingAsync(this, exceptionType, fallback, executor);
    }

    /**
     * Same GWT limit as catchingAsync: there exceptionType must be Throwable.class.
     */
    @Partially.GwtIncompatible("AVAILABLE but requires exceptionType to be Throwable.class")
    public final <X extends Throwable> ChainingFuture<V> catching(Class<X> exceptionType, Transformer<? super X, ? extends V> transformer, Executor executor) {
        return (ChainingFuture) FutureUtils.catching(this, exceptionType, transformer, executor);
    }

    public final <T> ChainingFuture<T> transform(Transformer<? super V, T> transformer, Executor executor) {
        return (ChainingFuture) FutureUtils.transform(this, transformer, executor);
    }

    public final <T> ChainingFuture<T> transformAsync(AsyncFunction<? super V, T> function, Executor executor) {
        return (ChainingFuture) FutureUtils.transformAsync(this, function, executor);
    }

    /**
     * Returns nothing, unlike the other helpers, so a callback ends a chain instead of extending
     * it.
     */
    public final void addCallback(ResultCallback7<? super V> callback, Executor executor) {
        FutureUtils.addCallback(this, callback, executor);
    }

    /**
     * Marked GwtIncompatible, so it is not available in emulated GWT builds; the timeout is driven
     * by the given scheduled executor.
     */
    @GwtIncompatible
    public final ChainingFuture<V> withTimeout(long timeout, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
        return (ChainingFuture)FutureUtils.withTimeout(this, timeout, unit, scheduledExecutor);
    }

    /**
     * Declaring the Future methods final stops subclasses from changing how get, cancel, isDone
     * and addListener behave. The class also carries the AbstractFuture.Trusted marker.
     */
    public abstract static class ValueFuture<V> extends ChainingFuture<V> implements AbstractFuture.Trusted<V> {

        @Override
        @CanIgnoreReturnValue
        public final V get() throws InterruptedException, ExecutionException {
            return super.get();
        }

        @Override
        @CanIgnoreReturnValue
        public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return super.get(timeout, unit);
        }

        @Override
        public final boolean isDone() {
            return super.isDone();
        }

        @Override
        public final boolean isCancelled() {
            return super.isCancelled();
        }

        @Override
        @CanIgnoreReturnValue
        public final boolean cancel(boolean mayInterruptIfRunning) {
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        public final void addListener(Runnable listener, Executor executor) {
            super.addListener(listener, executor);
        }
    }
}
