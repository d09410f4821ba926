package unnamed;

import io.reactivex.parallel.ParallelFlowable;

/**
 * RxLife's ParallelFlowable chain: the upstream ParallelFlowable a {@link ReactiveConverter} hands on, with the scope it is bound to
 * and whether its disposable is disposed when the scope ends.
 */
public final class ParallelChain<T> {
    final ParallelFlowable<T> upstream;
    final ScopeProvider scope;
    final boolean bindDisposable;

    public ParallelChain(ParallelFlowable<T> upstream, ScopeProvider scope, boolean bindDisposable) {
        this.upstream = upstream;
        this.scope = scope;
        this.bindDisposable = bindDisposable;
    }
}
