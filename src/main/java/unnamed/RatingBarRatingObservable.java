/*
 * Turns a RatingBar's rating into an RxJava stream. The current rating serves as the initial
 * value, and each later change is pushed to the subscriber through a listener installed on the
 * bar. Disposing removes that listener.
 */
package unnamed;

import android.widget.RatingBar;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RatingBarRatingObservable extends InitialValueObservable<Float> {
   private final RatingBar ratingBar;

   public RatingBarRatingObservable(RatingBar ratingBar) {
      this.ratingBar = ratingBar;
   }

   @Override
   public Float getInitialValue() {
      return this.ratingBar.getRating();
   }

   @Override
   public void subscribeListener(Observer<? super Float> observer) {
      // Off the main thread the check deals with the observer itself, and no listener is
      // installed.
      if (!Preconditions.checkMainThread(observer)) {
         return;
      }
      RatingBarRatingObservable.RatingChangeDisposable d = new RatingChangeDisposable(this.ratingBar, observer);
      // A RatingBar holds a single change listener, so this replaces any listener set earlier,
      // including one from another subscription.
      this.ratingBar.setOnRatingBarChangeListener(d);
      observer.onSubscribe(d);
   }

   public static final class RatingChangeDisposable extends MainThreadDisposable implements RatingBar.OnRatingBarChangeListener {
      private final RatingBar ratingBar;
      private final Observer<? super Float> observer;

      public RatingChangeDisposable(RatingBar ratingBar, Observer<? super Float> observer) {
         this.ratingBar = ratingBar;
         this.observer = observer;
      }

      @Override
      public void onDispose() {
         this.ratingBar.setOnRatingBarChangeListener(null);
      }

      @Override
      @SensorsDataInstrumented
      public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
         // Programmatic changes are emitted too, because fromUser is ignored; the tracking call
         // below runs even after disposal.
         if (!this.isDisposed()) {
            this.observer.onNext(rating);
         }
         SensorsDataAutoTrackHelper.trackViewOnClick(bar);
      }
   }
}
