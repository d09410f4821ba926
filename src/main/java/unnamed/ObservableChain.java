package unnamed;

import io.reactivex.Observable;

/**
 * RxLife's Observable chain: the upstream Observable a {@link ReactiveConverter} hands on, with the scope it is bound to
 * and whether its disposable is disposed when the scope ends.
 */
public final class ObservableChain<T> {
    final Observable<T> upstream;
    final ScopeProvider scope;
    final boolean bindDisposable;

    public ObservableChain(Observable<T> upstream, ScopeProvider scope, boolean bindDisposable) {
        this.upstream = upstream;
        this.scope = scope;
        this.bindDisposable = bindDisposable;
    }
}
