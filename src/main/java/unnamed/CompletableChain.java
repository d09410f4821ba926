package unnamed;

import io.reactivex.Completable;

/**
 * RxLife's Completable chain: the upstream Completable a {@link ReactiveConverter} hands on, with the scope it is bound to
 * and whether its disposable is disposed when the scope ends.
 */
public final class CompletableChain {
    final Completable upstream;
    final ScopeProvider scope;
    final boolean bindDisposable;

    public CompletableChain(Completable upstream, ScopeProvider scope, boolean bindDisposable) {
        this.upstream = upstream;
        this.scope = scope;
        this.bindDisposable = bindDisposable;
    }
}
