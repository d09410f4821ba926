package unnamed;

import io.reactivex.Observer;

/** Main-thread check of the RxBinding copies, under the name this caller uses. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean checkMainThread(Observer<?> observer) {
        return RxPreconditions.checkMainThread(observer);
    }
}
