/*
 * Observable that emits Notification.INSTANCE each time a View is long-clicked and the given
 * Callable returns true. Subscribing on the main thread installs a listener that is also the
 * subscription's Disposable. Disposing the subscription removes the view's long-click listener. If
 * the Callable throws, the exception goes to onError and the subscription disposes itself.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.concurrent.Callable;

public final class ViewLongClickObservable extends Observable<Object> {
    private final Callable<Boolean> predicate;
    private final View view;

    /**
     * observable类,连接 Observable和 Observer， 观察View被长按事件
     * @param view         被长按的View
     */
    public ViewLongClickObservable(View view, Callable<Boolean> handled) {
        this.view = view;
        this.predicate = handled;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // Subscription goes ahead only when checkMainThread returns true; otherwise no listener is
        // installed.
        if (Preconditions.checkMainThread(observer)) {
            ViewLongClickDisposable listener = new ViewLongClickDisposable(this.view, this.predicate, observer);
            // onSubscribe comes before the listener is set, so the observer can dispose before any
            // long click is delivered.
            observer.onSubscribe(listener);
            // This replaces any earlier long-click listener on the view, so a newer subscription
            // takes over from an older one.
            this.view.setOnLongClickListener(listener);
        }
    }

    public static final class ViewLongClickDisposable extends MainThreadDisposable implements View.OnLongClickListener {
        private final Observer<? super Object> observer;
        private final Callable<Boolean> predicate;
        private final View view;

        public ViewLongClickDisposable(View view, Callable<Boolean> handled, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
            this.predicate = handled;
        }

        @Override
        public void onDispose() {
            // This clears whichever listener the view has at that moment, including one set by a
            // later subscription.
            this.view.setOnLongClickListener(null);
        }

        @Override
        public boolean onLongClick(View view) {
            if (!isDisposed()) {
                try {
                    // Returning true consumes the long click; after disposal, a false result or an
                    // exception, false leaves it unhandled.
                    if (this.predicate.call().booleanValue()) {
                        this.observer.onNext(Notification.INSTANCE);
                        return true;
                    }
                } catch (Exception e) {
                    this.observer.onError(e);
                    // After an error the listener disposes itself, so later long clicks emit
                    // nothing.
                    dispose();
                }
            }
            return false;
        }
    }
}
