package unnamed;

/** The infoc SDK's debug switch: activity times are reported only while it is on. */
public final class DebugUtils {
    public static boolean isEnabled() {
        return InfocLog.debugEnabled;
    }
}
