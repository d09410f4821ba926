package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future whose completion listeners can be registered: Guava's {@link ListenableFuture}. */
public interface PendingResult<V> extends ListenableFuture<V> {
}
