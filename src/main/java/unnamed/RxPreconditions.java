package unnamed;

import io.reactivex.Observer;

/** The RxBinding copies' checks: each name the callers use runs RxBinding's own check. */
public final class RxPreconditions {
    private RxPreconditions() {
    }

    public static void checkNotNull(Object value, String message) {
        com.jakewharton.rxbinding2.internal.Preconditions.checkNotNull(value, message);
    }

    public static boolean checkMainThread(Observer<?> observer) {
        return com.jakewharton.rxbinding2.internal.Preconditions.checkMainThread(observer);
    }

    public static boolean check(Observer<?> observer) {
        return checkMainThread(observer);
    }

    public static boolean checkObserver(Observer<?> observer) {
        return checkMainThread(observer);
    }

    public static boolean isNotNull(Observer<?> observer) {
        return checkMainThread(observer);
    }

    public static boolean isValid(Observer<?> observer) {
        return checkMainThread(observer);
    }

    public static boolean isValidObserver(Observer<?> observer) {
        return checkMainThread(observer);
    }
}
