package unnamed;

import com.google.common.util.concurrent.ForwardingExecutorService;

/** An executor service that forwards every call to its delegate: Guava's {@link ForwardingExecutorService}. */
public abstract class DelegatingExecutorService extends ForwardingExecutorService {
}
