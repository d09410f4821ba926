/*
 * Wraps editor actions on a TextView as an RxJava Observable filtered by a predicate. A
 * main-thread subscription installs an EditorActionListener on the view and hands it to the
 * observer as its Disposable; disposing clears the view's listener. For each action the listener
 * builds an event. If the predicate accepts it, the listener emits it and returns true to mark the
 * action handled; otherwise it returns false so the view's default handling runs. A predicate
 * exception goes to onError and ends the subscription.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.functions.Predicate;

public final class TextViewEditorActionObservable extends Observable<TextViewEditorActionEvent> {
    private final TextView view;
    private final Predicate<? super TextViewEditorActionEvent> predicate;

    public TextViewEditorActionObservable(TextView view,
                                             Predicate<? super TextViewEditorActionEvent> predicate) {
        this.view = view;
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super TextViewEditorActionEvent> observer) {
        // Outside the main thread the check fails and the method returns without attaching a
        // listener.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        EditorActionListener listener = new EditorActionListener(view, observer, predicate);
        // onSubscribe comes before the listener is installed, so the observer holds the Disposable
        // before any event can arrive.
        observer.onSubscribe(listener);

        // This replaces any listener already on the view, so a second subscription takes the view
        // from the first.
        view.setOnEditorActionListener(listener);
    }

    public static final class EditorActionListener extends MainThreadDisposable
            implements TextView.OnEditorActionListener {
        private final TextView view;
        private final Observer<? super TextViewEditorActionEvent> observer;
        private final Predicate<? super TextViewEditorActionEvent> predicate;

        public EditorActionListener(TextView view, Observer<? super TextViewEditorActionEvent> observer,
                             Predicate<? super TextViewEditorActionEvent> predicate) {
            this.view = view;
            this.observer = observer;
            this.predicate = predicate;
        }

        /**
         * MainThreadDisposable runs this once, on the main thread.
         */
        @Override public void onDispose() {
            view.setOnEditorActionListener(null);
        }

        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            // The stored view, not the v argument, becomes the event's source.
            TextViewEditorActionEvent event = TextViewEditorActionEvent.create(view, actionId, keyEvent);
            try {
                // The isDisposed check drops actions that arrive after disposal.
                if (!isDisposed() && predicate.test(event)) {
                    observer.onNext(event);
                    return true;
                }
            } catch (Exception e) {
                // After the error, dispose removes the listener, and the false return leaves the
                // action to the view's default handling.
                observer.onError(e);
                dispose();
            }
            return false;
        }
    }
}
