package unnamed;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Waits for a future's result within a time limit, carrying on through interrupts. */
public final class FutureHelper {
    private FutureHelper() {
    }

    public static <V> V getWithTimeout(Future<V> future, long timeout, TimeUnit unit)
            throws ExecutionException, TimeoutException {
        return Uninterruptibles.getUninterruptibly(future, timeout, unit);
    }
}
