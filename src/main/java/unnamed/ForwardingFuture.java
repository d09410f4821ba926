/*
 * Decorator for CheckedFuture. Plain future and listener calls go to delegate() through
 * ForwardingListenableFuture, and both checkedGet variants forward to the same delegate. A
 * subclass only has to supply delegate(). SimpleForwardingFuture does that with a fixed instance.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@GwtIncompatible
@Beta
@Deprecated
public abstract class ForwardingFuture<V, X extends Exception> extends com.google.common.util.concurrent.ForwardingListenableFuture<V> implements CheckedFuture<V, X> {

  @Override
  public abstract CheckedFuture<V, X> delegate();

  @CanIgnoreReturnValue
  @Override
  public V checkedGet() throws X {
    return delegate().checkedGet();
  }

  @CanIgnoreReturnValue
  @Override
  public V checkedGet(long timeout, TimeUnit unit)
      throws TimeoutException, X {
    // The timeout and the checked exception type X come straight from the delegate and are not
    // wrapped.
    return delegate().checkedGet(timeout, unit);
  }

  @Beta
  @Deprecated
  public abstract static class SimpleForwardingFuture<V, X extends Exception>
      extends ForwardingFuture<V, X> {
    private final CheckedFuture<V, X> delegate;

    public SimpleForwardingFuture(CheckedFuture<V, X> delegate) {
      // A null delegate is rejected here with NullPointerException, so later forwarding calls
      // never see a null delegate.
      this.delegate = Preconditions.checkNotNull(delegate);
    }

    @Override
    public final CheckedFuture<V, X> delegate() {
      return delegate;
    }
  }
}
