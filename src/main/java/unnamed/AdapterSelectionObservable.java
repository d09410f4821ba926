/*
 * Turns an AdapterView's selection into an observable stream of positions. Each subscriber first
 * gets the currently selected position, then every new selected position, and -1 when the
 * selection is cleared. subscribeListener installs an ItemSelectionDisposable as the view's
 * item-selected listener and hands it to the observer. Disposing it removes that listener again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class AdapterSelectionObservable extends InitialValueObservable<Integer> {
    private final AdapterView<?> adapter;

    public AdapterSelectionObservable(AdapterView<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Integer getInitialValue() {
        // Subscribers receive this before any event; AdapterView reports -1 (INVALID_POSITION)
        // when nothing is selected.
        return this.adapter.getSelectedItemPosition();
    }

    @Override
    public void subscribeListener(Observer<? super Integer> observer) {
        // Returns without subscribing when Preconditions rejects the observer.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        AdapterSelectionObservable.ItemSelectionDisposable disposable = new AdapterSelectionObservable.ItemSelectionDisposable(this.adapter, observer);
        // A view holds one such listener, so a newer subscription replaces an older one, and
        // disposing any of them sets the listener to null.
        this.adapter.setOnItemSelectedListener(disposable);
        observer.onSubscribe(disposable);
    }

    public static final class ItemSelectionDisposable extends MainThreadDisposable implements AdapterView.OnItemSelectedListener {
        private final AdapterView<?> adapter;
        private final Observer<? super Integer> observer;

        public ItemSelectionDisposable(AdapterView<?> adapter, Observer<? super Integer> observer) {
            this.adapter = adapter;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            this.adapter.setOnItemSelectedListener(null);
        }

        @Override
        @SensorsDataInstrumented
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Events after disposal are dropped, but the tracking call below still runs for every
            // selection.
            if (!this.isDisposed()) {
                this.observer.onNext(position);
            }
            SensorsDataAutoTrackHelper.trackListView(parent,view,position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            if (!this.isDisposed()) {
                // -1 matches the value getInitialValue gives when there is no selection.
                this.observer.onNext(-1);
            }

        }


    }
}
