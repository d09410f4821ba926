/*
 * Turns a RatingBar's rating changes into an RxJava Observable of RatingBarChange values.
 * Subscribing on the main thread installs a disposable as the bar's change listener; each change
 * is forwarded to the observer until disposal, and disposal removes the listener. getValue builds
 * a snapshot from the current rating.
 */
package unnamed;

import android.widget.RatingBar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RatingBarChangeObservable extends BaseObservable<RatingBarChange> {

    private final RatingBar ratingBar;

    public RatingBarChangeObservable(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public RatingBarChange getValue() {
        // Marked as not from the user because it reads the current rating instead of reacting to a
        // change event.
        return RatingBarChange.of(ratingBar, ratingBar.getRating(), false);
    }

    @Override
    public void subscribeActual(Observer<? super RatingBarChange> observer) {
        // Off the main thread the Preconditions helper reports the error to the observer itself,
        // so nothing is installed here.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }
        RatingBarChangeDisposable disposable = new RatingBarChangeDisposable(ratingBar, observer);
        // A RatingBar keeps only one change listener, so a newer subscription on the same bar
        // replaces this one.
        ratingBar.setOnRatingBarChangeListener(disposable);
        observer.onSubscribe(disposable);
    }

    public static final class RatingBarChangeDisposable extends MainThreadDisposable implements RatingBar.OnRatingBarChangeListener {

        private final RatingBar ratingBar;
        private final Observer<? super RatingBarChange> observer;

        public RatingBarChangeDisposable(RatingBar ratingBar, Observer<? super RatingBarChange> observer) {
            this.ratingBar = ratingBar;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            ratingBar.setOnRatingBarChangeListener(null);
        }

        @Override
        @SensorsDataInstrumented
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Drops events that arrive after dispose but before onDispose has removed the
            // listener.
            if (!isDisposed()) {
                observer.onNext(RatingBarChange.of(ratingBar, rating, fromUser));
            }
            // The tracking call runs whether or not the subscription is disposed.
            SensorsDataAutoTrackHelper.trackViewOnClick(ratingBar);
        }
    }
}
