package unnamed;

/**
 * Debug log under the name the callers use; the work is done by {@link Logger5}
 * (its enabled flag, its tags).
 */
public final class DebugLog2 {

    private DebugLog2() {
    }

    public static void setEnabled(boolean enabled) {
        Logger5.setEnabled(enabled);
    }

    public static void log(String tag, String msg) {
        Logger5.logDebugWithTag(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Logger5.logDebugWithTag(tag, msg);
    }

    public static void logDebug(String msg) {
        Logger5.logDebug(msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        Logger5.logDebugWithTag(tag, msg);
    }

    public static void logErrorWithTag(String tag, String msg) {
        Logger5.logErrorWithTag(tag, msg);
    }
}
