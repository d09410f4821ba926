/*
 * Maps each Java primitive class to its boxed zero value (false, '\0', 0, 0L, 0.0f or 0.0) and
 * returns null for every other class. The class has only a private constructor and cannot be
 * instantiated.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

/**
 * Default value class.
 */
@GwtIncompatible
public final class DefaultValues {

    /**
     * Both floating-point defaults are cached, so repeated float or double lookups return the same
     * boxed object.
     */
    private static final Double defaultDouble = 0.0;
    private static final Float defaultFloat = 0.0f;

    private DefaultValues() {
    }

    /**
     * Gets the default value for a given classType.
     */
    public static <T> T getDefault(Class<T> classType) {
        // A null class fails here with NullPointerException; the checks below compare with ==, so
        // wrapper classes such as Integer.class fall through to null.
        Preconditions.checkNotNull(classType);
        if (classType == boolean.class) {
            return (T) Boolean.FALSE;
        } else if (classType == char.class) {
            return (T) Character.valueOf('\0');
        } else if (classType == byte.class) {
            return (T) Byte.valueOf((byte) 0);
        } else if (classType == short.class) {
            return (T) Short.valueOf((short) 0);
        } else if (classType == int.class) {
            return (T) Integer.valueOf(0);
        } else if (classType == long.class) {
            return (T) Long.valueOf(0L);
        } else if (classType == float.class) {
            return (T) defaultFloat;
        } else if (classType == double.class) {
            return (T) defaultDouble;
        } else {
            return null;
        }
    }
}
