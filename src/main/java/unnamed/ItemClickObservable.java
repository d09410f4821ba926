/*
 * Emits each item click on an AutoCompleteTextView's suggestion list as an
 * AdapterViewItemClickEvent. Subscribing on the main thread installs an ItemClickDisposable as the
 * view's item click listener, and disposing it removes that listener. The view holds only one such
 * listener, so a later subscription replaces an earlier one's listener. Every click is also
 * reported to SensorsData tracking.
 */
package unnamed;

import com.jakewharton.rxbinding2.widget.AdapterViewItemClickEvent;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ItemClickObservable extends Observable<AdapterViewItemClickEvent> {

    private final AutoCompleteTextView view;

    public ItemClickObservable(AutoCompleteTextView view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(final Observer<? super AdapterViewItemClickEvent> observer) {
        // Off the main thread the observer receives an error and no listener is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        ItemClickDisposable itemClickDisposable = new ItemClickDisposable(this.view, observer);
        // onSubscribe runs before the listener is set, so the observer can dispose before any
        // click arrives.
        observer.onSubscribe(itemClickDisposable);
        this.view.setOnItemClickListener(itemClickDisposable);
    }

    public static final class ItemClickDisposable extends MainThreadDisposable implements AdapterView.OnItemClickListener {

        private final AutoCompleteTextView view;
        private final Observer<? super AdapterViewItemClickEvent> observer;

        public ItemClickDisposable(AutoCompleteTextView view, Observer<? super AdapterViewItemClickEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            this.view.setOnItemClickListener(null);
        }

        @Override
        @SensorsDataInstrumented
        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
            // After disposal the click is no longer emitted.
            if (!isDisposed()) {
                observer.onNext(AdapterViewItemClickEvent.create(parent, view, position, id));
            }
            // Tracking runs for every click that reaches this listener, whether or not it was
            // emitted.
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    }

}
