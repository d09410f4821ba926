/*
 * Emits a TextViewTextChangeEvent for each text change on one TextView, starting with an initial
 * event that holds the current text. Each subscriber gets its own TextChangeDisposable. That
 * object is both the TextWatcher added to the view and the handle that removes it on dispose.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Observable of text change events on a view.
 */
public final class TextViewTextChangeObservable extends InitialValueObservable<TextViewTextChangeEvent> {
    private final TextView view;

    public TextViewTextChangeObservable(TextView view) {
        this.view = view;
    }

    @Override
    public TextViewTextChangeEvent getInitialValue() {
        // Start, before and count are zero because the initial value describes the current text
        // rather than an edit.
        return TextViewTextChangeEvent.create(view, view.getText(), 0, 0, 0);
    }

    @Override
    public void subscribeListener(Observer<? super TextViewTextChangeEvent> observer) {
        TextChangeDisposable disposable = new TextChangeDisposable(view, observer);
        // The observer receives the disposable before any event can arrive.
        observer.onSubscribe(disposable);
        view.addTextChangedListener(disposable);
    }

    public static final class TextChangeDisposable extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super TextViewTextChangeEvent> observer;

        public TextChangeDisposable(TextView view, Observer<? super TextViewTextChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs this on the main thread, which touching the view requires.
            view.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Guards against edits delivered after disposal but before the watcher is removed.
            if (!isDisposed()) {
                observer.onNext(
                        TextViewTextChangeEvent.create(
                                view, charSequence, start, before, count));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
