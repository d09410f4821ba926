/*
 * Consumer callbacks for a Reactive Streams subscription, items, error and completion.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface Observer2<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
