package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.concurrent.ScheduledFuture;

/**
 * A {@link ScheduledFuture} that is a {@link PendingResult}.
 */
@Beta
@GwtCompatible
public interface ScheduledListenableFuture<V>
        extends ScheduledFuture<V>, PendingResult<V> {
    // no methods
}
