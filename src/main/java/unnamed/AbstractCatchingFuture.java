/*
 * Recovers from a failed input future by running a fallback when the failure matches a given
 * exception type. One subclass applies a synchronous Transformer; the other applies an
 * AsyncFunction and adopts the future it returns. The static factories build the future and
 * register it as a listener on the input, so run() executes once the input completes, on the
 * executor wrapped by ThreadUtils4.propagatingExecutor. run() reads the three fields, clears them
 * as it goes and hands the fallback's output to setResult. afterDone forwards cancellation to the
 * input and drops the references.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.ForOverride;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

@GwtCompatible
public abstract class AbstractCatchingFuture<V, X extends Throwable, F, T>
    extends ChainingFuture.ValueFuture<V> implements Runnable {
  /**
   * Nulled by run() before the input is read and again by afterDone, so null here means the work
   * has started or the future is finished.
   */
  public ListenableFuture<? extends V> inputFuture;
  public Class<X> exceptionType;
  public F fallback;

  /**
   * A null argument is rejected with a NullPointerException, so later a null field can only mean
   * the work has started or the future is done.
   */
  public AbstractCatchingFuture(ListenableFuture<? extends V> inputFuture, Class<X> exceptionType, F fallback) {
    this.inputFuture = Preconditions.checkNotNull(inputFuture);
    this.exceptionType = Preconditions.checkNotNull(exceptionType);
    this.fallback = Preconditions.checkNotNull(fallback);
  }

  public static <X extends Throwable, V>
      ListenableFuture<V> createAsync(
          ListenableFuture<? extends V> input,
          Class<X> exceptionType,
          AsyncFunction<? super X, ? extends V> fallback,
          Executor executor) {
    AsyncCatchingFuture<V, X> future = new AsyncCatchingFuture<V, X>(input, exceptionType, fallback);
    // Registering the future as the input's listener makes run() fire once the input is done; the
    // executor is wrapped together with the future before use.
    input.addListener(future, ThreadUtils4.propagatingExecutor(executor, future));
    return future;
  }

  public static <V, X extends Throwable> ListenableFuture<V> create(
      ListenableFuture<? extends V> input,
      Class<X> exceptionType,
      Transformer<? super X, ? extends V> fallback,
      Executor executor) {
    CatchingFuture<V, X> future = new CatchingFuture<V, X>(input, exceptionType, fallback);
    input.addListener(future, ThreadUtils4.propagatingExecutor(executor, future));
    return future;
  }

  @Override
  public String pendingToString() {
    // The fields are copied to locals first because run() and afterDone can clear them while this
    // runs, so the text comes from one snapshot.
    ListenableFuture<? extends V> localInputFuture = inputFuture;
    Class<X> localExceptionType = exceptionType;
    F localFallback = fallback;
    String superString = super.pendingToString();
    String resultString = "";
    if (localInputFuture != null) {
      resultString = "inputFuture=[" + localInputFuture + "], ";
    }
    // The fallback is described only while both exception type and fallback remain; otherwise the
    // superclass's pending text is used, and null comes back when that is also null.
    if (localExceptionType != null && localFallback != null) {
      return resultString
          + "exceptionType=[" + localExceptionType + "], fallback=[" + localFallback + "]";
    } else if (superString != null) {
      return resultString + superString;
    }
    return null;
  }

  @Override
  public final void afterDone() {
    // Cancelling this future cancels the input too, and the references are then released so a
    // finished future holds none of them.
    propagateCancellationTo(inputFuture);
    inputFuture = null;
    exceptionType = null;
    fallback = null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void run() {
    ListenableFuture<? extends V> localInputFuture = inputFuture;
    Class<X> localExceptionType = exceptionType;
    F localFallback = fallback;
    // A cleared field means run() already started or the future finished, and a cancelled future
    // needs no result, so the call returns without work.
    if (localFallback == null | (localInputFuture == null | localExceptionType == null) | isCancelled()) {
      return;
    }
    // Clearing inputFuture first marks the work as started, so a repeated run() call exits at the
    // guard above.
    this.inputFuture = null;
    X throwable;
    V sourceResult;
    try {
      // An ExecutionException carries the input's failure as its cause; any other Throwable thrown
      // while reading is treated as the failure itself.
      sourceResult = FutureUtils.getDone(localInputFuture);
      throwable = null;
    } catch (ExecutionException e) {
      // Unwrap the ExecutionException so that the cause is passed to the fallback.
      throwable = (X) Preconditions.checkNotNull(e.getCause());
      sourceResult = null;
    } catch (Throwable e) {
      throwable = (X) e;
      sourceResult = null;
    }

    if (throwable == null) {
      set((V) sourceResult);
      return;
    }

    // An exception of another type is propagated unchanged from the input.
    if (!ThrowableChecks.isInstanceOf(throwable, localExceptionType)) {
      // setFuture adopts the already completed input, so this future ends with exactly the input's
      // outcome.
      setFuture(localInputFuture);
      return;
    }

    T fallbackResult;
    try {
      // An exception thrown by the subtype's handler becomes this future's failure instead of
      // escaping run().
      fallbackResult = doFallback(localFallback, throwable);
    } catch (Throwable t) {
      setException(t);
      return;
    } finally {
      // The finally clears the remaining references whether the handler returned or threw.
      this.exceptionType = null;
      this.fallback = null;
    }
    setResult(fallbackResult);
  }

  /** Template method for subtypes to actually run the appropriate transformation. */
  @ForOverride
  public abstract T doFallback(F fallback, X throwable) throws Exception;

  /** Template method for subtypes to actually set the result. */
  @ForOverride
  public abstract void setResult(T result);

  /**
   * Synchronous variant: the Transformer's return value becomes this future's value directly.
   */
  public static final class CatchingFuture<V, X extends Throwable>
      extends AbstractCatchingFuture<V, X, Transformer<? super X, ? extends V>, V> {

    public CatchingFuture(
        ListenableFuture<? extends V> input,
        Class<X> exceptionType,
        Transformer<? super X, ? extends V> fallback) {
      super(input, exceptionType, fallback);
    }

    @Override
    public V doFallback(Transformer<? super X, ? extends V> fallback, X throwable) throws Exception {
      return fallback.apply(throwable);
    }

    @Override
    public void setResult(V result) {
      set(result);
    }
  }

  /**
   * Async variant: the AsyncFunction returns a future, and this one completes with that future's
   * outcome through setFuture.
   */
  public static final class AsyncCatchingFuture<V, X extends Throwable>
      extends AbstractCatchingFuture<V, X, AsyncFunction<? super X, ? extends V>, ListenableFuture<? extends V>> {

    public AsyncCatchingFuture(ListenableFuture<? extends V> input,
        Class<X> exceptionType,
        AsyncFunction<? super X, ? extends V> fallback) {
      super(input, exceptionType, fallback);
    }

    @Override
    public ListenableFuture<? extends V> doFallback(AsyncFunction<? super X, ? extends V> fallback, X throwable)
        throws Exception {
      ListenableFuture<? extends V> replacement = fallback.apply(throwable);
      // A null return is rejected with a NullPointerException naming the fallback, which run()
      // then records as this future's exception.
      Preconditions.checkNotNull(replacement,
          "AsyncFunction.apply returned null instead of a Future. "
              + "Did you mean to return immediateFuture(null)? %s",
          fallback);
      return replacement;
    }

    @Override
    public void setResult(ListenableFuture<? extends V> result) {
      setFuture(result);
    }
  }
}
