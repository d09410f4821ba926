/*
 * Emits an attached or detached event each time one view enters or leaves a window, for
 * subscribers on the main thread. Disposing removes the listener.
 */
package unnamed;

import android.view.View;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewAttachEventObservable extends Observable<ViewAttachEventLike> {

    private final View view;

    public ViewAttachEventObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer<? super ViewAttachEventLike> observer) {
        // RxBinding's check fails the observer with an error when called off the main thread, and
        // then nothing is registered.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        // One listener per subscriber serves as both the attach listener and the Disposable.
        AttachListener listener = new AttachListener(view, observer);
        observer.onSubscribe(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public static final class AttachListener extends MainThreadDisposable
            implements View.OnAttachStateChangeListener {
        private final View view;
        private final Observer<? super ViewAttachEventLike> observer;

        public AttachListener(View view, Observer<? super ViewAttachEventLike> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs this on the main thread, even when dispose is called from
            // another thread.
            view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Covers the gap between dispose and the posted removal, during which callbacks can
            // still arrive.
            if (!isDisposed()) {
                observer.onNext(ViewAttachAttachedEvent.create(view));
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (!isDisposed()) {
                observer.onNext(ViewAttachDetachedEvent.create(view));
            }
        }
    }

}
