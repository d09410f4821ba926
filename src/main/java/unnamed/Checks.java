package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Verify;

/** Guava's argument and state checks under the name these copies use. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        Preconditions.checkArgument(expression, template, args);
    }

    public static void checkArgumentFormat(boolean expression, String template, long arg) {
        Preconditions.checkArgument(expression, template, arg);
    }

    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    public static void verify(boolean expression) {
        Verify.verify(expression);
    }
}
