/*
 * A Guava future that the caller completes by hand. create returns an empty future, and set,
 * setException or setFuture complete it by delegating to the Guava base class.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@GwtCompatible
public final class SettableFuture<V> extends AbstractFuture.TrustedFuture<V> {
    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<V>();
    }

    /**
     * Returns false and ignores the value when the future is already completed or cancelled.
     */
    @Override
    @CanIgnoreReturnValue
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    @Beta
    @CanIgnoreReturnValue
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }

    @Override
    @CanIgnoreReturnValue
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
