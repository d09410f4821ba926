/*
 * Argument checks: a null reference raises IllegalArgumentException naming the argument, and a
 * false condition raises AssertionError, which is an Error rather than an exception.
 */
package unnamed;

public class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String name) {
        if (reference == null) {
            throw new IllegalArgumentException(name + " should not be null!");
        } else {
            return reference;
        }
    }

    public static void checkArgument(boolean expression, String name) {
        if (!expression) {
            throw new AssertionError(name);
        }
    }

}
