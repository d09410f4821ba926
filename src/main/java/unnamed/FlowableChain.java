package unnamed;

import io.reactivex.Flowable;

/**
 * RxLife's Flowable chain: the upstream Flowable a {@link ReactiveConverter} hands on, with the scope it is bound to
 * and whether its disposable is disposed when the scope ends.
 */
public final class FlowableChain<T> {
    final Flowable<T> upstream;
    final ScopeProvider scope;
    final boolean bindDisposable;

    public FlowableChain(Flowable<T> upstream, ScopeProvider scope, boolean bindDisposable) {
        this.upstream = upstream;
        this.scope = scope;
        this.bindDisposable = bindDisposable;
    }
}
