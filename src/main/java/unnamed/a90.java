package unnamed;

import io.reactivex.Observer;

/** RxBinding's checks under the obfuscated names these callers use. */
public final class a90 {
    private a90() {
    }

    public static void oo0o0000(Object value, String message) {
        RxPreconditions.checkNotNull(value, message);
    }

    public static boolean oo0oooO(Observer<?> observer) {
        return RxPreconditions.checkMainThread(observer);
    }
}
