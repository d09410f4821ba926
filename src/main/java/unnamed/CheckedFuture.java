package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future whose get calls throw one checked exception type X (Guava's former CheckedFuture). */
public interface CheckedFuture<V, X extends Exception> extends ListenableFuture<V> {
    V checkedGet() throws X;

    V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X;
}
