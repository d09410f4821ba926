/*
 * Turns a CompoundButton's checked state into an Rx stream. getValue reads the current state, and
 * each subscription installs a listener that forwards every later change to its observer until the
 * subscription is disposed.
 */
package unnamed;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class CheckBoxCheckedObservable extends BaseObservable<Boolean> {
    private final CompoundButton view;

    public CheckBoxCheckedObservable(CompoundButton view) {
        this.view = view;
    }

    @Override public Boolean getValue() {
        return view.isChecked();
    }

    @Override public void subscribeActual(Observer<? super Boolean> observer) {
        // Off the main thread, the rxbinding check reports an error to the observer and returns
        // false, so no listener is installed.
        if(!Preconditions.checkMainThread(observer)) {
            return;
        }
        CheckedChangeDisposable l = new CheckedChangeDisposable(view, observer);
        observer.onSubscribe(l);
        // The view holds only one checked-change listener, so a new subscription replaces the
        // listener of any earlier one.
        view.setOnCheckedChangeListener(l);
    }

    public static final class CheckedChangeDisposable extends MainThreadDisposable implements CompoundButton.OnCheckedChangeListener {
        private final CompoundButton view;
        private final Observer<? super Boolean> observer;

        public CheckedChangeDisposable(CompoundButton view, Observer<? super Boolean> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton view, boolean checked) {
            if(!isDisposed()) {
                observer.onNext(checked);
            }
            // The analytics call runs on every change, even after disposal.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void onDispose() {
            // Runs once on the main thread when disposed; clearing the listener stops further
            // events reaching this observer.
            view.setOnCheckedChangeListener(null);
        }
    }
}
