/*
 * Emits a View's key events that pass a predicate. On subscribe it installs a
 * KeyListenerDisposable as the view's key listener, and on dispose it clears that listener. The
 * listener's return value tells Android whether the event was consumed. It is true only for events
 * the predicate accepts and emits.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;

public final class KeyEventObservable extends Observable<KeyEvent> {

    private final View view;
    private final Predicate<? super KeyEvent> predicate;

    public KeyEventObservable(View view, Predicate<? super KeyEvent> predicate) {
        this.view = view;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super KeyEvent> observer) {
        // Off the main thread the observer gets an error and the view is left untouched.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        KeyListenerDisposable listener = new KeyListenerDisposable(view, predicate, observer);
        observer.onSubscribe(listener);
        view.setOnKeyListener(listener);
    }

    public static final class KeyListenerDisposable extends MainThreadDisposable implements View.OnKeyListener {

        private final View view;
        private final Predicate<? super KeyEvent> predicate;
        private final Observer<? super KeyEvent> observer;

        public KeyListenerDisposable(View view, Predicate<? super KeyEvent> predicate, Observer<? super KeyEvent> observer) {
            this.view = view;
            this.predicate = predicate;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.setOnKeyListener(null);
        }

        @Override
        public boolean onKey(View view, int i, KeyEvent keyEvent) {
            if (!isDisposed()) {
                try {
                    if (predicate.test(keyEvent)) {
                        observer.onNext(keyEvent);
                        return true;
                    }
                } catch (Exception e) {
                    observer.onError(e);
                    dispose();
                }
            }
            return false;
        }
    }
}
