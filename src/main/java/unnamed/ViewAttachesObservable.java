/*
 * Emits one notification each time a view is attached to, or detached from, its window, which one
 * being fixed by a flag at construction. Subscribing on the main thread creates an
 * AttachDisposable. The observable hands it to the observer as its disposable, then registers it
 * as the view's attach-state listener. Disposing it unregisters that listener, and callbacks that
 * arrive once it is disposed are dropped.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Notification;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewAttachesObservable extends Observable<Object> {

    /**
     * True emits on attach only; false emits on detach only.
     */
    private final boolean triggerOnAttach;
    private final View view;

    public ViewAttachesObservable(final View view, final boolean triggerOnAttach) {
        this.view = view;
        this.triggerOnAttach = triggerOnAttach;
    }

    @Override
    public void subscribeActual(final Observer<? super Object> observer) {
        // When this returns false, the precondition helper has already signalled the observer, so
        // nothing is registered.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        final AttachDisposable attachDisposable = new AttachDisposable(view, triggerOnAttach, observer);
        // onSubscribe comes before the listener is added, so the observer holds its disposable
        // before any event can arrive.
        observer.onSubscribe(attachDisposable);
        view.addOnAttachStateChangeListener(attachDisposable);
    }

    public static final class AttachDisposable
            extends MainThreadDisposable implements View.OnAttachStateChangeListener {

        private final View view;
        private final boolean triggerOnAttach;
        private final Observer<? super Object> observer;

        public AttachDisposable(
                final View view,
                final boolean triggerOnAttach,
                final Observer<? super Object> observer) {
            this.view = view;
            this.triggerOnAttach = triggerOnAttach;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where changing view
            // listeners belongs.
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(final View view) {
            // The disposed check drops callbacks that race with disposal.
            if (triggerOnAttach && !isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override
        public void onViewDetachedFromWindow(final View view) {
            if (!triggerOnAttach && !isDisposed()) {
                observer.onNext(Notification.INSTANCE);
            }
        }
    }
}
