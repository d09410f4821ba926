/*
 * Adapts a stream of Retrofit responses into a stream of Result values. Every response, whatever
 * its HTTP status, becomes Result.response, and an upstream error becomes one Result.error
 * followed by completion, so subscribers see errors as items.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/** Wraps each response, and a failure, in a Result, so the stream only ends normally. */
public final class ResultObservable<T> extends Observable<Result<T>> {
    private final Observable<Response<T>> upstream;

    public ResultObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super Result<T>> observer) {
        upstream.subscribe(new ResultObserver<T>(observer));
    }

    private static final class ResultObserver<R> implements Observer<Response<R>> {
        private final Observer<? super Result<R>> downstream;

        ResultObserver(Observer<? super Result<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream disposable is passed straight through, so disposing downstream cancels
            // the upstream.
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(Response<R> response) {
            downstream.onNext(Result.response(response));
        }

        @Override
        public void onError(Throwable throwable) {
            try {
                // For example, an IOException arrives downstream as one Result carrying the error,
                // and then onComplete.
                downstream.onNext(Result.<R>error(throwable));
            } catch (Throwable t) {
                try {
                    // If downstream's own onNext threw, that throwable is delivered as an error,
                    // and the return skips onComplete so that no terminal event follows another.
                    downstream.onError(t);
                } catch (Throwable inner) {
                    // Fatal errors such as VirtualMachineError are rethrown; otherwise both
                    // failures go to the global RxJava error handler together.
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
