/*
 * Wraps a Retrofit call as an Observable that emits one Response and then completes. Each
 * subscription clones the call and wraps the clone in a CallCallback. That object is both the
 * observer's Disposable and the call's Callback, and the clone is then enqueued. Disposing sets a
 * volatile flag and cancels the clone, so a callback that arrives late never reaches the observer.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Enqueues a copy of the call and emits its response when it arrives. */
public final class AsyncCallObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    public AsyncCallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // A Retrofit call can run only once, so each subscriber gets its own clone and the
        // original stays unexecuted.
        Call<T> call = originalCall.clone();
        CallCallback<T> callback = new CallCallback<>(call, observer);
        // onSubscribe runs before enqueue so the observer can dispose at once; in that case no
        // request is sent.
        observer.onSubscribe(callback);
        if (!callback.isDisposed()) {
            call.enqueue(callback);
        }
    }

    private static final class CallCallback<T> implements Disposable, Callback<T> {
        private final Call<?> call;
        private final Observer<? super Response<T>> observer;
        /**
         * Written by dispose, which may run on another thread than Retrofit's callback, hence
         * volatile.
         */
        private volatile boolean disposed;
        /**
         * Set just before onComplete, so an exception thrown from onComplete goes to RxJavaPlugins
         * instead of a second terminal onError; a dispose during onNext skips onComplete.
         */
        private boolean terminated;

        CallCallback(Call<?> call, Observer<? super Response<T>> observer) {
            this.call = call;
            this.observer = observer;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (disposed) {
                return;
            }
            try {
                observer.onNext(response);
                if (!disposed) {
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (terminated) {
                    RxJavaPlugins.onError(t);
                } else if (!disposed) {
                    fail(t);
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // A canceled call, as after dispose, ends here and is not passed on to the observer.
            if (call.isCanceled()) {
                return;
            }
            fail(t);
        }

        private void fail(Throwable t) {
            try {
                observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                // The observer's own onError threw, so both errors go to the global handler
                // together.
                RxJavaPlugins.onError(new CompositeException(t, inner));
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
