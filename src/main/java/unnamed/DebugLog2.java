package unnamed;

/**
 * Debug log under the name the callers use; the work is done by {@link DebugLogUtils}
 * (its enabled flag, its tags).
 */
public final class DebugLog2 {

    private DebugLog2() {
    }

    public static void setEnabled(boolean enabled) {
        DebugLogUtils.setEnabled(enabled);
    }

    public static void log(String tag, String msg) {
        DebugLogUtils.logDebugWithTag(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        DebugLogUtils.logDebugWithTag(tag, msg);
    }

    public static void logDebug(String msg) {
        DebugLogUtils.logDebug(msg);
    }

    public static void logDebugWithTag(String tag, String msg) {
        DebugLogUtils.logDebugWithTag(tag, msg);
    }

    public static void logErrorWithTag(String tag, String msg) {
        DebugLogUtils.logErrorWithTag(tag, msg);
    }
}
