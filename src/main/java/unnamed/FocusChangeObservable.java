/*
 * Turns a View's focus changes into a stream of Booleans whose initial value is the view's current
 * hasFocus(). Each subscription installs its own disposable as the view's focus listener,
 * replacing any listener already set. Disposing removes the listener again.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class FocusChangeObservable extends InitialValueObservable<Boolean> {
    private final View view;

    @Override
    public Boolean getInitialValue() {
        return this.view.hasFocus();
    }

    public FocusChangeObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeListener(Observer<? super Boolean> observer) {
        FocusChangeDisposable focusChangeDisposable = new FocusChangeDisposable(this.view, observer);
        // The observer gets its disposable before the listener is attached, so it can dispose
        // before any focus event is delivered.
        observer.onSubscribe(focusChangeDisposable);
        this.view.setOnFocusChangeListener(focusChangeDisposable);
    }

    public static final class FocusChangeDisposable extends MainThreadDisposable implements View.OnFocusChangeListener {
        private final Observer<? super Boolean> observer;
        private final View view;

        public FocusChangeDisposable(View view, Observer<? super Boolean> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            this.view.setOnFocusChangeListener(null);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // A focus change that arrives after disposal but before onDispose has cleared the
            // listener is dropped.
            if (!isDisposed()) {
                this.observer.onNext(Boolean.valueOf(hasFocus));
            }
        }
    }
}
