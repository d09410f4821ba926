/*
 * Turns a RadioGroup's checked-button changes into an Rx stream of ids, and getValue reads the id
 * checked now. Subscribing installs a disposable that is also the group's listener. That listener
 * forwards new ids and reports each change to SensorsData, and disposing it detaches the listener
 * from the group.
 */
package unnamed;

import android.widget.RadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.jakewharton.rxbinding2.internal.Preconditions;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class RadioGroupCheckedObservable extends BaseObservable<Integer> {
  private final RadioGroup radioGroup;

  public RadioGroupCheckedObservable(RadioGroup radioGroup) {
    this.radioGroup = radioGroup;
  }

  @Override public Integer getValue() {
    return radioGroup.getCheckedRadioButtonId();
  }

  @Override public void subscribeActual(Observer<? super Integer> observer) {
    // Off the main thread, checkMainThread reports the error to the observer and no listener is
    // installed.
    if (!Preconditions.checkMainThread(observer)) {
      return;
    }

    CheckedChangeDisposable disposable = new CheckedChangeDisposable(radioGroup, observer);
    // A RadioGroup holds one checked-change listener, so this replaces any earlier one.
    radioGroup.setOnCheckedChangeListener(disposable);
    observer.onSubscribe(disposable);
  }

  public static final class CheckedChangeDisposable extends MainThreadDisposable
      implements RadioGroup.OnCheckedChangeListener {
    private final RadioGroup radioGroup;
    private final Observer<? super Integer> observer;
    private int lastCheckedId;

    public CheckedChangeDisposable(RadioGroup radioGroup, Observer<? super Integer> observer) {
      // -1 is the id a RadioGroup reports when nothing is checked, so clearing the selection right
      // away is not emitted.
      this.lastCheckedId = -1;
      this.radioGroup = radioGroup;
      this.observer = observer;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
      // Repeated ids and changes after disposal are dropped.
      if (!this.isDisposed() && id != this.lastCheckedId) {
        this.lastCheckedId = id;
        this.observer.onNext(id);
      }
      // This runs for every change, including dropped ones.
      SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, id);
    }

    @Override
    public void onDispose() {
      this.radioGroup.setOnCheckedChangeListener(null);
    }
  }
}
