package unnamed;

import io.reactivex.Maybe;

/**
 * RxLife's Maybe chain: the upstream Maybe a {@link ReactiveConverter} hands on, with the scope it is bound to
 * and whether its disposable is disposed when the scope ends.
 */
public final class MaybeChain<T> {
    final Maybe<T> upstream;
    final ScopeProvider scope;
    final boolean bindDisposable;

    public MaybeChain(Maybe<T> upstream, ScopeProvider scope, boolean bindDisposable) {
        this.upstream = upstream;
        this.scope = scope;
        this.bindDisposable = bindDisposable;
    }
}
