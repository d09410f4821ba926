package unnamed;

/** Whether the app process has a started activity (set by the activity lifecycle dispatcher). */
public final class ProcessStateHelper {
    private static volatile boolean active;

    private ProcessStateHelper() {
    }

    public static void setActive(boolean value) {
        active = value;
    }
}
