/*
 * Turns SeekBar progress callbacks into an Integer stream. Subscribing on the main thread installs
 * a ProgressListener as the bar's listener and hands it to the observer as its disposable. The
 * listener forwards the progress values that pass the optional fromUser filter, and disposing it
 * detaches it from the bar.
 */
package unnamed;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits the progress of a SeekBar as Integer values.
 */
public final class SeekBarChangeObservable extends BaseObservable<Integer> {
    private final SeekBar seekBar;
    /**
     * TRUE keeps only user drags, FALSE keeps only programmatic changes, and null keeps both.
     */
    @Nullable private final Boolean fromUser;

    public SeekBarChangeObservable(SeekBar seekBar, @Nullable Boolean fromUser){
        this.seekBar = seekBar;
        this.fromUser = fromUser;
    }
    @Override
    public Integer getValue() {
        return this.seekBar.getProgress();
    }

    @Override
    public void subscribeActual(Observer<? super Integer> observer) {
        // Off the main thread, rxbinding's check reports an error to the observer and nothing is
        // attached.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        ProgressListener listener = new ProgressListener(this.seekBar, this.fromUser, observer);
        // A SeekBar holds one listener, so this replaces any earlier one, including another
        // subscriber's.
        this.seekBar.setOnSeekBarChangeListener(listener);
        observer.onSubscribe(listener);
    }

    /**
     * Forwards SeekBar progress changes to the observer and detaches itself on dispose.
     */
    public static final class ProgressListener extends MainThreadDisposable implements SeekBar.OnSeekBarChangeListener {
        private final SeekBar seekBar;
        private final Boolean fromUser;
        private final Observer<? super Integer> observer;

        public ProgressListener(SeekBar seekBar, Boolean fromUser, Observer<? super Integer> observer){
            this.seekBar = seekBar;
            this.fromUser = fromUser;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable calls this on the main thread, posting it there when dispose
            // comes from another thread.
            seekBar.setOnSeekBarChangeListener(null);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (isDisposed()) {
                return;
            }
            // A null filter emits every change, otherwise only changes with a matching origin
            if( this.fromUser == null || this.fromUser.booleanValue() == fromUser){
                // For example, with the filter TRUE, a call to setProgress(50) arrives with
                // fromUser false and emits nothing.
                observer.onNext(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Analytics tracking runs on every touch end, even after disposal.
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    }
}
