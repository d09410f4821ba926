package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Processor 请求
 *
 * @param <E> the type of the requests handled by this processor
 */
public abstract class Processor<E> {

    public ScopeProvider source;
    public boolean ownsSource;

    public Processor(ScopeProvider source, boolean ownsSource) {
        this.source = source;
        this.ownsSource = ownsSource;
    }

    /**
     * Passes the request to {@link #handle} and returns it.
     */
    public <O extends E> O process(final O request) {
        handle(request);
        return request;
    }

    public abstract void handle(final E request);

    public abstract Disposable subscribe();
}
