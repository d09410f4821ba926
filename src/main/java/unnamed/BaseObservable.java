package unnamed;

import io.reactivex.Observable;

/** Base of the RxBinding copies that subscribe themselves and can tell the view's current value. */
public abstract class BaseObservable<T> extends Observable<T> {
    public abstract T getValue();
}
