/*
 * Adapts RxJava sources so they end with an Android lifecycle event, a view, or any ScopeProvider.
 * Every public path ends in one of two builders. One is createTransformer, which wraps each
 * reactive type in its matching chain class together with the scope and a bindDisposable flag. The
 * other is the deprecated detach transformers, which apply onTerminateDetach and then lift a
 * ScopeDetacher made by createScope. Owner-and-event variants first turn the pair into a scope
 * with LifecycleScope.ooO0OO0, and methods ending in NoDispose pass false for the flag where their
 * counterparts pass true.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.LifecycleScope;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.parallel.ParallelFlowable;

public final class LifecycleBinder {

    /**
     * The scope is built once per call, so every stream converted by the returned converter shares
     * that one scope object.
     */
    private static <T> ReactiveConverter<T> bindLifecycle(LifecycleOwner owner, Lifecycle.Event event, boolean bindDisposable) {
        return createTransformer(LifecycleScope.ooO0OO0(owner, event), bindDisposable);
    }

    public static <T> ReactiveConverter<T> bindScope(ScopeProvider scopeProvider) {
        return createTransformer(scopeProvider, true);
    }

    /**
     * Same as bindDetachEvent with the event fixed to ON_DESTROY.
     */
    @Deprecated
    public static <T> DetachTransformer<T> bindDestroyDetach(LifecycleOwner owner) {
        return bindDetachEvent(owner, Lifecycle.Event.ON_DESTROY);
    }

    public static <T> ReactiveConverter<T> bindEvent(LifecycleOwner owner, Lifecycle.Event event) {
        return bindLifecycle(owner, event, true);
    }

    /**
     * Returns the bare ScopeDetacher for ON_DESTROY, for callers that lift it themselves.
     */
    @Deprecated
    public static <T> ScopeDetacher<T> bindDestroyLegacy(LifecycleOwner owner) {
        return createScope(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * The scope comes from ViewScopeProvider.from for the given view, with bindDisposable set to
     * true.
     */
    public static <T> ReactiveConverter<T> bindView(View view) {
        return createTransformer(ViewScopeProvider.from(view), true);
    }

    /**
     * Main-thread counterpart of bindDestroyDetach, also fixed to ON_DESTROY.
     */
    @Deprecated
    public static <T> DetachTransformer<T> bindDestroyMainThread(LifecycleOwner owner) {
        return bindDetachMainThreadEvent(owner, Lifecycle.Event.ON_DESTROY);
    }

    /**
     * Each apply overload constructs a new chain around its upstream, so one converter can be
     * reused across streams; all chains receive the same scopeProvider and bindDisposable value.
     * CompletableChain takes no type parameter because a Completable emits no items.
     */
    private static <T> ReactiveConverter<T> createTransformer(ScopeProvider scopeProvider, boolean bindDisposable) {
        return new ReactiveConverter<T>() {
            @Override
            public ObservableChain<T> apply(Observable<T> upstream) {
                return new ObservableChain<>(upstream, scopeProvider, bindDisposable);
            }

            @Override
            public SingleChain<T> apply(Single<T> upstream) {
                return new SingleChain<>(upstream, scopeProvider, bindDisposable);
            }

            @Override
            public FlowableChain<T> apply(Flowable<T> upstream) {
                return new FlowableChain<>(upstream, scopeProvider, bindDisposable);
            }

            @Override
            public ParallelChain<T> apply(ParallelFlowable<T> upstream) {
                return new ParallelChain<>(upstream, scopeProvider, bindDisposable);
            }

            @Override
            public CompletableChain apply(Completable upstream) {
                return new CompletableChain(upstream, scopeProvider, bindDisposable);
            }

            @Override
            public MaybeChain<T> apply(Maybe<T> upstream) {
                return new MaybeChain<>(upstream, scopeProvider, bindDisposable);
            }
        };
    }

    public static <T> ReactiveConverter<T> bindDestroy(LifecycleOwner owner) {
        return bindLifecycle(owner, Lifecycle.Event.ON_DESTROY, true);
    }

    /**
     * Same scope as bindDestroy; only the bindDisposable flag differs, false here.
     */
    public static <T> ReactiveConverter<T> bindDestroyNoDispose(LifecycleOwner owner) {
        return bindLifecycle(owner, Lifecycle.Event.ON_DESTROY, false);
    }

    public static <T> ReactiveConverter<T> bindScopeNoDispose(ScopeProvider scopeProvider) {
        return createTransformer(scopeProvider, false);
    }

    public static <T> ReactiveConverter<T> bindViewNoDispose(View view) {
        return createTransformer(ViewScopeProvider.from(view), false);
    }

    public static <T> ReactiveConverter<T> bindEventNoDispose(LifecycleOwner owner, Lifecycle.Event event) {
        return bindLifecycle(owner, event, false);
    }

    /**
     * Each apply calls createScope anew, so every converted stream gets its own ScopeDetacher.
     * onTerminateDetach comes before lift so references between upstream and downstream are
     * dropped once the stream ends or is disposed. The Flowable overload returns ObservableSource2
     * rather than a Flowable type.
     */
    @Deprecated
    public static <T> DetachTransformer<T> bindDetachEvent(final LifecycleOwner owner, final Lifecycle.Event event) {
        return new DetachTransformer<T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                return upstream.onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                return upstream.onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public ObservableSource2<T> apply(Flowable<T> upstream) {
                return upstream.onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public CompletableSource apply(Completable upstream) {
                return upstream.onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.onTerminateDetach().lift(createScope(owner, event));
            }
        };
    }

    /**
     * observeOn(mainThread) is inserted ahead of the detach step, so the ScopeDetacher and
     * everything below it receive signals on the Android main thread; otherwise identical to
     * bindDetachEvent.
     */
    @Deprecated
    public static <T> DetachTransformer<T> bindDetachMainThreadEvent(final LifecycleOwner owner, final Lifecycle.Event event) {
        return new DetachTransformer<T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public ObservableSource2<T> apply(Flowable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public CompletableSource apply(Completable upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().lift(createScope(owner, event));
            }

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.observeOn(AndroidSchedulers.mainThread()).onTerminateDetach().lift(createScope(owner, event));
            }
        };
    }

    /**
     * The returned object is passed to lift for Single, Maybe, Flowable, Completable and
     * Observable sources in the methods above.
     */
    @Deprecated
    public static <T> ScopeDetacher<T> createScope(LifecycleOwner owner, Lifecycle.Event event) {
        return new ScopeDetacher<>(LifecycleScope.ooO0OO0(owner, event));
    }
}
