/*
 * Helpers that treat a nullable reference the way java.util.Optional treats an empty or present
 * value, so callers can chain defaults, checks and mappings without wrapping.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class OptionalUtils {
    private OptionalUtils() {
        // Throwing stops instantiation even through reflection.
        throw new AssertionError("shouldn't be instantiated");
    }

    public static <T> T or(T optional, Supplier<? extends T> other) {
        // The supplier is called only when the value is null, so an expensive default is not
        // computed needlessly.
        return optional != null ? optional : other.get();
    }

    public static <T, X extends Throwable> T orThrow(T optional, Supplier<? extends X> exceptionSupplier) throws X {
        if (optional != null) {
            return optional;
        }
        // The exception is created only on the null path, and its checked type flows through as X.
        throw exceptionSupplier.get();
    }

    public static <T> T requirePresent(T optional) {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        }
        return optional;
    }

    /**
     * A null input short-circuits, so the mapper never sees null; the mapper may itself return
     * null.
     */
    public static <T, U> U mapNullable(T input, Function<? super T, ? extends U> mapper) {
        if (input == null) {
            return null;
        }
        return mapper.apply(input);
    }

    public static <T> T filterValue(T input, Predicate<? super T> predicate) {
        if (input == null) {
            return null;
        }

        // A value that fails the predicate becomes null, just like a missing one.
        if (predicate.test(input)) {
            return input;
        } else {
            return null;
        }
    }

    public static <T> void ifPresent(T value, Consumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    /**
     * The annotation tells the Checker Framework that the argument is non-null whenever this
     * method returns true.
     */
    @EnsuresNonNullIf(
            expression = "#1",
            result = true
    )
    public static boolean isPresent(Object value) {
        return value != null;
    }

    public static <T> T firstNonNull(T first, T second) {
        // Returns null when both arguments are null.
        return first != null ? first : second;
    }
}
