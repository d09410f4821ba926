package unnamed;

import com.jakewharton.rxbinding2.InitialValueObservable;

/** RxBinding's observable that emits the view's current value first, under the name these copies use. */
public abstract class Observable2<T> extends InitialValueObservable<T> {
}
