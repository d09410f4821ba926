/*
 * Turns a Retrofit Call into a cold Observable. For each subscriber it executes a clone
 * synchronously on the subscribing thread, emits the single Response and then completes. Disposing
 * cancels that clone, and a result or error that arrives after disposal is dropped.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import retrofit2.Call;
import retrofit2.Response;

/** Runs a copy of the call on the subscribing thread and emits its response. */
public final class SyncCallObservable<T> extends Observable<Response<T>> {
    private final Call<T> originalCall;

    public SyncCallObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // Cloned because a Retrofit Call can be executed only once, so the same observable can be
        // subscribed again.
        Call<T> call = originalCall.clone();
        CallDisposable disposable = new CallDisposable(call);
        // Handed over before execute, so the observer can dispose at once and the request is
        // skipped.
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        // Set just before onComplete, so an exception thrown from onComplete goes to RxJavaPlugins
        // instead of a second terminal onError.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // onError itself threw, so both errors go to the global handler together.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    private static final class CallDisposable implements Disposable {
        private final Call<?> call;
        /**
         * Volatile because dispose can come from another thread while execute blocks.
         */
        private volatile boolean disposed;

        CallDisposable(Call<?> call) {
            this.call = call;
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
