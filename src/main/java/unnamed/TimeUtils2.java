package unnamed;

/** Timing of the push connection's keep-alive. */
public class TimeUtils2 {
    /** The keep-alive ping interval in milliseconds (MiPush's default of five minutes). */
    public static long getInterval() {
        return 5 * 60 * 1000L;
    }
}
