/*
 * Turns a SeekBar's progress changes and its touch start and stop into a stream of view events,
 * with getValue giving the current progress as a non-user event.
 */
package unnamed;

import android.widget.SeekBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class SeekBarChangeEventObservable extends BaseObservable<BaseViewEvent> {
    private final SeekBar view;

    public SeekBarChangeEventObservable(SeekBar view) {
        this.view = view;
    }

    @Override public BaseViewEvent getValue() {
        // fromUser is false because this value is read from the view, not produced by a touch.
        return SeekBarProgressEvent.create(view, view.getProgress(), false);
    }

    @Override public void subscribeActual(Observer<? super BaseViewEvent> observer) {
        if(!Preconditions.checkMainThread(observer)) {
            return;
        }
        SeekBarChangeDisposable l = new SeekBarChangeDisposable(view, observer);
        // The listener is set before onSubscribe, so if an observer disposes inside onSubscribe,
        // onDispose removes the listener again. Setting it also replaces any earlier subscriber's
        // listener.
        view.setOnSeekBarChangeListener(l);
        observer.onSubscribe(l);
    }

    public static final class SeekBarChangeDisposable extends MainThreadDisposable implements SeekBar.OnSeekBarChangeListener {
        private final SeekBar view;
        private final Observer<? super BaseViewEvent> observer;

        public SeekBarChangeDisposable(SeekBar view, Observer<? super BaseViewEvent> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onDispose() {
            view.setOnSeekBarChangeListener(null);
        }

        @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(!isDisposed()) {
                // fromUser comes from the framework, so changes made in code are emitted too.
                observer.onNext(SeekBarProgressEvent.create(seekBar, progress, fromUser));
            }
        }

        @Override public void onStartTrackingTouch(SeekBar seekBar) {
            if(!isDisposed()) {
                observer.onNext(SeekBarStartChangeEvent.create(seekBar));
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(!isDisposed()) {
                observer.onNext(SeekBarStopChangeEvent.create(seekBar));
            }
            // The analytics call runs on every stop, even after disposal.
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }
}
