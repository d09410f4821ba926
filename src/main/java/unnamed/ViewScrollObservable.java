/*
 * Observable that emits a ViewScrollChangeEvent for each scroll change of a single view.
 * Subscribing installs a ScrollChangeListener as the view's scroll listener, and disposing sets
 * that listener to null. Because the view holds only one scroll listener, a newer subscription
 * replaces an earlier one.
 */
package unnamed;

import com.jakewharton.rxbinding2.view.ViewScrollChangeEvent;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * setOnScrollChangeListener exists only from API 23, which is why the class is limited to that
 * level.
 */
@RequiresApi(Build.VERSION_CODES.M)
public final class ViewScrollObservable extends Observable<ViewScrollChangeEvent> {
    private final View view;

    public ViewScrollObservable(View view) {
        this.view = view;
    }

    @Override public void subscribeActual(
            Observer<? super ViewScrollChangeEvent> observer) {
        // Subscribing must happen on the main thread; when the check fails, no listener is
        // installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        ScrollChangeListener listener = new ScrollChangeListener(view, observer);
        // onSubscribe comes before registration, so the observer holds the disposable before any
        // event can arrive.
        observer.onSubscribe(listener);
        view.setOnScrollChangeListener(listener);
    }

    public static final class ScrollChangeListener extends MainThreadDisposable
            implements View.OnScrollChangeListener {
        private final View view;
        private final Observer<? super ViewScrollChangeEvent> observer;

        public ScrollChangeListener(View view, Observer<? super ViewScrollChangeEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        /**
         * MainThreadDisposable runs this on the main thread, where it is safe to change the view's
         * listener.
         */
        @Override public void onDispose() {
            view.setOnScrollChangeListener(null);
        }

        @Override
        public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX,
                int oldScrollY) {
            // Drops any scroll events that arrive after disposal.
            if (!isDisposed()) {
                observer.onNext(ViewScrollChangeEvent.create(view, scrollX, scrollY, oldScrollX,
                        oldScrollY));
            }
        }
    }
}
