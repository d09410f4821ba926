package unnamed;

import java.util.concurrent.Callable;

/**
 * Comparable task that yields a result when called.
 */
public interface Job<T, R extends Readiness> extends Comparable<T>, Callable<R> {
}
