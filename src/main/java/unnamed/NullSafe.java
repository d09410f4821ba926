package unnamed;

import com.google.common.base.MoreObjects;

/** Guava's MoreObjects helpers under the name these callers use. */
public final class NullSafe {
    private NullSafe() {
    }

    public static <T> T firstNonNull(T first, T second) {
        return MoreObjects.firstNonNull(first, second);
    }

    public static MoreObjects.ToStringHelper toStringHelper(Object self) {
        return MoreObjects.toStringHelper(self);
    }
}
