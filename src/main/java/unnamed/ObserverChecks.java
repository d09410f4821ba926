package unnamed;

import io.reactivex.Observer;

/** Main-thread check of the RxBinding copies, under the names these callers use. */
public final class ObserverChecks {
    private ObserverChecks() {
    }

    public static boolean canSubscribe(Observer<?> observer) {
        return RxPreconditions.checkMainThread(observer);
    }

    public static boolean checkObserver(Observer<?> observer) {
        return RxPreconditions.checkMainThread(observer);
    }
}
