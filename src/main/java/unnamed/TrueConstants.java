package unnamed;

import androidx.annotation.RestrictTo;

import io.reactivex.functions.Predicate;

import java.util.concurrent.Callable;

/**
 * Constants necessary for the library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TrueConstants {

    /**
     * Utility class.
     */
    private TrueConstants() {
        throw new AssertionError("No instances.");
    }

    /**
     * {@link Callable} and {@link Predicate} implementation that always returns
     * the value it was created with.
     */
    public static final class AlwaysTrue implements Callable<Boolean>, Predicate<Object> {

        private final Boolean value;

        public AlwaysTrue(Boolean value) {
            this.value = value;
        }

        @Override
        public boolean test(Object v) throws Exception {
            return value;
        }

        @Override
        public Boolean call() {
            return value;
        }

    }

    // Shared instance returning true.
    private static final AlwaysTrue ALWAYS_TRUE_VALUE = new AlwaysTrue(true);

    /**
     * Singleton callable instance boxed as {@code Callable<Boolean>} returning
     * always {@code true}.
     */
    public static final Callable<Boolean> ALWAYS_TRUE_CALLABLE = ALWAYS_TRUE_VALUE;

    /**
     * Singleton callable instance boxed as {@code Predicate<Object>} returning
     * always {@code true}.
     */
    public static final Predicate<Object> ALWAYS_TRUE_PREDICATE = (Predicate) ALWAYS_TRUE_CALLABLE;

}
