package unnamed;

import io.reactivex.Single;

/**
 * RxLife's Single chain: the upstream Single a {@link ReactiveConverter} hands on, with the scope it is bound to
 * and whether its disposable is disposed when the scope ends.
 */
public final class SingleChain<T> {
    final Single<T> upstream;
    final ScopeProvider scope;
    final boolean bindDisposable;

    public SingleChain(Single<T> upstream, ScopeProvider scope, boolean bindDisposable) {
        this.upstream = upstream;
        this.scope = scope;
        this.bindDisposable = bindDisposable;
    }
}
