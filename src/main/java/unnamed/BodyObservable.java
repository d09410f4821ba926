/*
 * Turns a stream of Retrofit responses into a stream of their bodies. subscribeActual wraps the
 * downstream observer in a BodyObserver and subscribes that to the upstream. A successful response
 * passes its body on. Any other response becomes an HttpException error and sets the terminated
 * flag. That flag then drops the upstream's own completion and sends any later upstream error to
 * the global RxJavaPlugins handler, so the upstream's terminal events do not follow the error
 * already sent.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public final class BodyObservable<T> extends Observable<T> {

    private final Observable<Response<T>> upstream;

    public BodyObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override public void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new BodyObserver<T>(observer));
    }

    public static class BodyObserver<R> implements Observer<Response<R>> {
        private final Observer<? super R> downstream;
        /**
         * Set once an HTTP error has gone downstream and never cleared afterwards.
         */
        private boolean terminated;

        public BodyObserver(Observer<? super R> observer) {
            this.downstream = observer;
        }

        @Override public void onSubscribe(Disposable disposable) {
            downstream.onSubscribe(disposable);
        }

        @Override public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                // Set before signalling so that a later onComplete or onError from upstream sees
                // the stream as finished; for example, a 404 response becomes an HttpException
                // here.
                terminated = true;
                Throwable t = new HttpException(response);
                try {
                    downstream.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }

        @Override public void onComplete() {
            if (!terminated) {
                downstream.onComplete();
            }
        }

        @Override public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError(
                        "This should never happen! Report as a bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.onError(broken);
            }
        }
    }
}
