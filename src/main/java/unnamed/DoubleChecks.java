package unnamed;

/** Double checks used by the Guava-like math copies. */
public final class DoubleChecks {
    private DoubleChecks() {
    }

    public static boolean isFinite(double value) {
        return Double.isFinite(value);
    }
}
